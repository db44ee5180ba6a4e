/*
 * Turns a text or photo post into a map and sends it to the backend's "posts" endpoint without
 * waiting for the result. createPost and createPhoto both end in send. createPhoto first reads the
 * whole picture from its content URI and passes it as a single-line Base64 string, while
 * createPost passes null for the photo. Failures are only logged: a photo that cannot be read
 * sends nothing, and a failed request goes to the error callback.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.brivivel.android.app.providers.Backend;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class LocalTimelineManager {
  private final Backend backend;
  private final Context context;

  @Inject
  public LocalTimelineManager(Backend backend, Context context) {
    this.backend = backend;
    this.context = context;
  }

  public void createPost(String message, List mentions, List<SocialNetwork> networks, Map<String, Boolean> crossPosting) {
    send(message, null, mentions, networks, crossPosting);
  }

  public void createPhoto(String message, Uri photo, List mentions, List<SocialNetwork> networks, Map<String, Boolean> crossPosting) {
    // Any exception while opening or reading lands in the catch below, including a null stream
    // failing on read, so no post is sent.
    try (InputStream in = context.getContentResolver().openInputStream(photo)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
      send(message, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), mentions, networks, crossPosting);
    } catch (Exception e) {
      Timber.e(e, "Photo not read");
    }
  }

  private void send(String message, String photo, List mentions, List<SocialNetwork> networks, Map<String, Boolean> crossPosting) {
    Map<String, Object> post = new HashMap<>();
    post.put("message", message);
    post.put("photo", photo);
    post.put("mentions", mentions);
    List<String> names = new ArrayList<>();
    for (SocialNetwork network : networks) names.add(network.getName());
    post.put("networks", names);
    post.put("crossPosting", crossPosting);
    // The subscription is not kept, so the caller cannot cancel the request, and a successful
    // response is ignored.
    backend.post("posts", post).subscribe(r -> { }, e -> Timber.e(e, "Post not sent"));
  }
}
