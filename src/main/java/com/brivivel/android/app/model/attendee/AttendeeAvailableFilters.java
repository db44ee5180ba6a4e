/*
 * Company names offered by the attendee company filter, built by
 * AttendeesProvider.availableFilters. It is Serializable so it can go into fragment arguments.
 */
package com.brivivel.android.app.model.attendee;

import java.io.Serializable;
import java.util.List;

public class AttendeeAvailableFilters implements Serializable {
  public final List<String> companies;

  public AttendeeAvailableFilters(List<String> companies) {
    this.companies = companies;
  }
}
