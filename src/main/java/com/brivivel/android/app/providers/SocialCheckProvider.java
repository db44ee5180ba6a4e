/*
 * Remembers tokens for the life of this single shared instance. isNew returns true only the first
 * time a given token is seen, because Set.add reports whether the token was absent.
 */
package com.brivivel.android.app.providers;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SocialCheckProvider {
  final Set<String> sent = new HashSet<>();

  @Inject
  public SocialCheckProvider() {
  }

  public boolean isNew(String token) {
    return sent.add(token);
  }
}
