/*
 * Extracts the names after "@" in order, duplicates kept. An "@" preceded by a word character or
 * by another "@" is ignored, so "a@b @c" yields only "c".
 */
package com.brivivel.android.app.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MentionsHelper {
  private static final Pattern MENTION = Pattern.compile("(?<![\\w@])@(\\w+)");

  public static List<String> findMentions(CharSequence text) {
    List<String> names = new ArrayList<>();
    Matcher matcher = MENTION.matcher(text);
    while (matcher.find()) names.add(matcher.group(1));
    return names;
  }
}
