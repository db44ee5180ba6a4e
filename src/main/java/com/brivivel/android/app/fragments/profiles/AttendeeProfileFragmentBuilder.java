/*
 * Stores an attendee id in a Bundle under ARG_ATTENDEE_ID when building an
 * AttendeeProfileFragment. The fragment's onCreate copies it back into attendeeId through
 * injectArguments. The filtered attendee list uses this builder to open a profile from a tapped
 * row.
 */
package com.brivivel.android.app.fragments.profiles;

import android.os.Bundle;

public final class AttendeeProfileFragmentBuilder {
  private static final String ARG_ATTENDEE_ID = "attendeeId";

  private final Bundle mArguments = new Bundle();

  public AttendeeProfileFragmentBuilder(String attendeeId) {
    mArguments.putString(ARG_ATTENDEE_ID, attendeeId);
  }

  public static void injectArguments(AttendeeProfileFragment fragment) {
    fragment.attendeeId = fragment.getArguments().getString(ARG_ATTENDEE_ID);
  }

  public AttendeeProfileFragment build() {
    AttendeeProfileFragment fragment = new AttendeeProfileFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
