/*
 * Serves attendees from the backend's "attendees" path, both as plain attendees and, from the same
 * endpoint, as leaderboard entries. attendees() remembers the last list it emitted.
 * availableFilters() builds the company filter from that cache, so it returns no companies until
 * an attendees() subscription has delivered a list.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.providers.Backend;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AttendeesProvider {
  private final Backend backend;
  private List<Attendee> attendees = Collections.emptyList();

  @Inject
  public AttendeesProvider(Backend backend) {
    this.backend = backend;
  }

  public Observable<List<Attendee>> attendees() {
    return backend.get("attendees", new TypeReference<List<Attendee>>() {
    }).doOnNext(list -> attendees = list);
  }

  public Observable<List<LeaderboardAttendee>> leaderboard() {
    // Not cached, so leaderboard fetches leave the list used by availableFilters unchanged.
    return backend.get("attendees", new TypeReference<List<LeaderboardAttendee>>() {
    });
  }

  public AttendeeAvailableFilters availableFilters() {
    // The TreeSet drops duplicate names and sorts them in natural String order, which is
    // case-sensitive: "acme" sorts after "Beta".
    TreeSet<String> companies = new TreeSet<>();
    for (Attendee attendee : attendees) {
      if (attendee.company != null) {
        companies.add(attendee.company);
      }
    }
    return new AttendeeAvailableFilters(new ArrayList<>(companies));
  }
}
