/*
 * Shared activity base that swaps screens in the content frame and adjusts the action bar and
 * title to match a fragment.
 */
package com.brivivel.android.app.activities.base;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

public abstract class BaseActivity extends Activity {

  public void switchContent(Fragment fragment) {
    FragmentTransaction transaction = getFragmentManager().beginTransaction()
        .replace(R.id.content_frame, fragment);
    // The first screen skips the back stack, so Back from it exits instead of leaving an empty
    // frame.
    if (getFragmentManager().findFragmentById(R.id.content_frame) != null) {
      transaction.addToBackStack(null);
    }
    transaction.commit();
  }

  public void setupSystemToolbar(BaseAppFragment fragment) {
    ActionBar actionBar = getActionBar();
    // With no action bar, neither branch runs.
    if (actionBar != null && fragment.hideSystemToolbar()) {
      actionBar.hide();
    } else if (actionBar != null) {
      actionBar.show();
    }
  }

  public void setupTitle(BaseAppFragment fragment) {
    setTitle(fragment.getTitle(this));
  }

  public void supportInvalidateOptionsMenu() {
    invalidateOptionsMenu();
  }
}
