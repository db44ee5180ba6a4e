package com.brivivel.android.app.model.attendee;

/**
 * An attendee with the points collected at the event and the rank they give.
 */
public class LeaderboardAttendee extends Attendee {
    public int points;
    public int rank;
}
