/*
 * Navigation drawer base: lays out the drawer screen, lets subclasses add text entries that each
 * open a screen, and shows or hides the menu panel.
 */
package com.brivivel.android.app.activities.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;

import rx.functions.Func0;

public abstract class BaseNavigationDrawerActivity extends BaseActivity {

  private ViewGroup leftMenu;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_navigation_drawer);
    leftMenu = findViewById(R.id.left_menu);
    // A tap on the panel outside any entry closes it.
    leftMenu.setOnClickListener(v -> closeLeftMenu());
  }

  protected void addLeftMenuEntry(int title, Func0<Fragment> screen) {
    TextView entry = (TextView) getLayoutInflater().inflate(R.layout.item_left_menu, leftMenu, false);
    entry.setText(title);
    entry.setOnClickListener(v -> {
      closeLeftMenu();
      // The supplier runs on every click, so each tap builds a new fragment.
      switchContent(screen.call());
    });
    leftMenu.addView(entry);
  }

  public void openLeftMenu() {
    leftMenu.setVisibility(View.VISIBLE);
  }

  public void closeLeftMenu() {
    leftMenu.setVisibility(View.GONE);
  }
}
