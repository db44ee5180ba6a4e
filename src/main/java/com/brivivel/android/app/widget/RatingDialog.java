/*
 * Explains how leaderboard points are earned, filling the message with the check-in, post, photo,
 * comment and like weights in that order.
 */
package com.brivivel.android.app.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.requestademo.HubSettings;

public class RatingDialog extends AlertDialog {

  public RatingDialog(Activity activity, HubSettings.LeaderboardWeights weights) {
    super(activity);
    setTitle(R.string.how_to_get_points);
    setMessage(activity.getString(R.string.rating_points, weights.checkIn, weights.post, weights.photo,
        weights.comment, weights.like));
    // The cast picks the listener overload for null; with a null listener, OK still closes the
    // dialog.
    setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
  }
}
