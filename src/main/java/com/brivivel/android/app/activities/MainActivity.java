/*
 * Main screen: fills the drawer with entries for the attendees list and the new-post form, and
 * opens the attendees list first.
 */
package com.brivivel.android.app.activities;

import android.os.Bundle;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.fragments.attendees.AttendeesHostFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;

public class MainActivity extends BaseNavigationDrawerActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Drawer views are rebuilt on each creation, so the entries are re-added.
    addLeftMenuEntry(R.string.people, AttendeesHostFragment::new);
    addLeftMenuEntry(R.string.timeline_new_post, () -> SendMessageFragment.newInstance(null));
    // A restored state already holds the shown screen.
    if (savedInstanceState == null) {
      switchContent(new AttendeesHostFragment());
    }
  }
}
