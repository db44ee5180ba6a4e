/*
 * Keeps the signed-in session token in the default shared preferences and runs actions that need
 * it. loginedAction runs the action at once when a token is stored. Otherwise it starts sign-in,
 * stores the returned token on the main thread and then runs the action; on failure it shows a
 * toast without running it.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.brivivel.android.app.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;
import signin.SignInService;

@Singleton
public class FlowUtils {
  private static final String PREF_SESSION = "session";

  private final SharedPreferences preferences;

  @Inject
  public FlowUtils(Context context) {
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public String session() {
    return preferences.getString(PREF_SESSION, null);
  }

  public Subscription loginedAction(Action0 action, Activity activity) {
    if (session() != null) {
      action.call();
      // Nothing is pending, so an empty subscription is returned.
      return Subscriptions.empty();
    }
    return SignInService.signIn(activity)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(session -> {
          preferences.edit().putString(PREF_SESSION, session).apply();
          action.call();
        }, error -> Toast.makeText(activity, R.string.sign_in_failed, Toast.LENGTH_SHORT).show());
  }
}
