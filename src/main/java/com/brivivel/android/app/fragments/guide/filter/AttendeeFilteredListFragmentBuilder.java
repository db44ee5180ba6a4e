/*
 * Puts the company filter list into a Bundle under ARG_FILTERS when building an
 * AttendeeFilteredListFragment, and copies it back into the fragment's filters field when the
 * fragment's onCreate calls injectArguments. The filters travel as Serializable, so they fit in
 * fragment arguments.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;

import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;

public final class AttendeeFilteredListFragmentBuilder {
  private static final String ARG_FILTERS = "filters";

  private final Bundle mArguments = new Bundle();

  public AttendeeFilteredListFragmentBuilder(AttendeeAvailableFilters filters) {
    mArguments.putSerializable(ARG_FILTERS, filters);
  }

  public static void injectArguments(AttendeeFilteredListFragment fragment) {
    // Assumes the fragment was built by this builder; getArguments() is dereferenced without a
    // check.
    fragment.filters = (AttendeeAvailableFilters) fragment.getArguments().getSerializable(ARG_FILTERS);
  }

  public AttendeeFilteredListFragment build() {
    AttendeeFilteredListFragment fragment = new AttendeeFilteredListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
