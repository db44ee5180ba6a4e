/*
 * Attendee record with two display helpers built from its name, company and position fields.
 */
package com.brivivel.android.app.model.attendee;

public class Attendee {
  public String id;
  public String firstName;
  public String lastName;
  public String company;
  public String position;

  public String name() {
    return firstName + " " + lastName;
  }

  public String details() {
    // Example: position "CTO" with company "Acme" gives "CTO, Acme"; with a null company it gives
    // just "CTO".
    return company == null ? position : position + ", " + company;
  }
}
