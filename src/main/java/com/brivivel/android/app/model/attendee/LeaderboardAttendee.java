/*
 * Attendee with points from the backend and a rank that LeaderboardPresenter assigns after sorting
 * by points.
 */
package com.brivivel.android.app.model.attendee;

public class LeaderboardAttendee extends Attendee {
  public int points;
  public int rank;
}
