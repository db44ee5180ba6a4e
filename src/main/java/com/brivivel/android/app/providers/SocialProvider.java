/*
 * Posts a connection object to "social_connections" as JSON through Backend and returns the raw
 * response. The request is made only once the Observable is subscribed.
 */
package com.brivivel.android.app.providers;

import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

import rx.Observable;

public class SocialProvider {
  private final Backend backend;

  @Inject
  public SocialProvider(Backend backend) {
    this.backend = backend;
  }

  public Observable<JsonNode> connect(Object connection) {
    return backend.post("social_connections", connection);
  }
}
