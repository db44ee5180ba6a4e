package com.brivivel.android.app.activities;

import android.os.Bundle;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.fragments.attendees.AttendeesHostFragment;

public class MainActivity extends BaseNavigationDrawerActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addLeftMenuEntry(R.string.people, AttendeesHostFragment::new);
    if (savedInstanceState == null) {
      switchContent(new AttendeesHostFragment());
    }
  }
}
