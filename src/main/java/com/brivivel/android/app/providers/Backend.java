/*
 * Sends JSON requests to the backend and decodes the responses with the injected ObjectMapper.
 * Each get or post returns an Observable that makes one blocking HttpURLConnection request on the
 * io scheduler and delivers the decoded body on the main thread. A non-null body makes the request
 * a POST; otherwise the connection's default method, GET, is used. The base URL is read from
 * default shared preferences on every request, falling back to the backend_url string resource.
 */
package com.brivivel.android.app.providers;

import android.content.Context;
import android.preference.PreferenceManager;

import com.brivivel.android.app.R;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class Backend {
  public static final String PREF_BACKEND_URL = "backend_url";

  private final Context context;
  private final ObjectMapper objectMapper;

  @Inject
  public Backend(Context context, ObjectMapper objectMapper) {
    this.context = context;
    this.objectMapper = objectMapper;
  }

  public <T> Observable<T> get(String path, TypeReference<T> type) {
    // Nothing is sent until subscription, and each subscriber triggers its own request because
    // fromCallable runs per subscription.
    return call(path, null, type);
  }

  public Observable<JsonNode> post(String path, Object body) {
    return call(path, body, new TypeReference<JsonNode>() {
    });
  }

  private <T> Observable<T> call(String path, Object body, TypeReference<T> type) {
    return Observable.fromCallable(() -> request(path, body, type))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  private <T> T request(String path, Object body, TypeReference<T> type) throws IOException {
    String base = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(PREF_BACKEND_URL, context.getString(R.string.backend_url));
    // base and path are joined with no separator, so the base must end with a slash when paths
    // have no leading one.
    HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
    try {
      connection.setRequestProperty("Content-Type", "application/json");
      if (body != null) {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
          objectMapper.writeValue(out, body);
        }
      }
      // Any status other than 200, including other 2xx codes, fails the Observable with an
      // IOException naming the path and the code.
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException(path + ": HTTP " + connection.getResponseCode());
      }
      try (InputStream in = connection.getInputStream()) {
        return objectMapper.readValue(in, type);
      }
    } finally {
      // Runs after a success, an HTTP error or a parse failure alike.
      connection.disconnect();
    }
  }
}
