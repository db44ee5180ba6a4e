/*
 * Stores per-id bookmark flags and notes in two separate private preference files. An id never
 * written reads as not bookmarked with an empty note. Writes use apply, so they are visible at
 * once but saved to disk in the background.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FollowBookmarkController {
  private final SharedPreferences bookmarks;
  private final SharedPreferences notes;

  @Inject
  public FollowBookmarkController(Context context) {
    bookmarks = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
    notes = context.getSharedPreferences("notes", Context.MODE_PRIVATE);
  }

  public boolean isBookmarked(String id) {
    return bookmarks.getBoolean(id, false);
  }

  public void setBookmarked(String id, boolean bookmarked) {
    bookmarks.edit().putBoolean(id, bookmarked).apply();
  }

  public String getNote(String id) {
    return notes.getString(id, "");
  }

  public void setNote(String id, String note) {
    notes.edit().putString(id, note).apply();
  }
}
