package com.brivivel.android.app.model.attendee;

import java.io.Serializable;
import java.util.List;

/**
 * What the attendee search can filter by: the companies of the loaded attendees.
 */
public class AttendeeAvailableFilters implements Serializable {
    public final List<String> companies;

    public AttendeeAvailableFilters(List<String> companies) {
        this.companies = companies;
    }
}
