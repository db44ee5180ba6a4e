/*
 * Event summary with a header style, name, dates, venue and two images. Each image's crop URL is
 * reached through origin.cropUrl, and each accessor returns its field unchanged.
 */
package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.config.HeaderType;

import java.util.Date;

public class EventCard {
  public HeaderType header;
  public String name;
  public Date startDate;
  public Date endDate;
  public String venue;
  public Image icon;
  public Image banner;

  public static class Image {
    public Size origin;
  }

  public static class Size {
    public String cropUrl;
  }

  public HeaderType header() {
    return header;
  }

  public String name() {
    return name;
  }

  public Date startDate() {
    return startDate;
  }

  public Date endDate() {
    return endDate;
  }

  public String venue() {
    return venue;
  }

  public Image icon() {
    return icon;
  }

  public Image banner() {
    return banner;
  }
}
