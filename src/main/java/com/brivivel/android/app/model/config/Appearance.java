/*
 * Event appearance settings read from the backend's "appearance" path; AttendeeHostPresenter turns
 * them into app colors. Each accessor returns its field unchanged. The three color fields have no
 * accessor.
 */
package com.brivivel.android.app.model.config;

public class Appearance {
  public HeaderType header;
  public String headline;
  public String dates;
  public String location;
  public String subtitle;
  public String bannerCropUrl;
  public String iconCropUrl;
  public boolean framed;
  public String backgroundColor;
  public String textColor;
  public String foregroundColor;

  public HeaderType header() {
    return header;
  }

  public String headline() {
    return headline;
  }

  public String dates() {
    return dates;
  }

  public String location() {
    return location;
  }

  public String subtitle() {
    return subtitle;
  }

  public String bannerCropUrl() {
    return bannerCropUrl;
  }

  public String iconCropUrl() {
    return iconCropUrl;
  }

  public boolean framed() {
    return framed;
  }
}
