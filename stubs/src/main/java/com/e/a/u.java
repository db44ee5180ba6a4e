// Stand-in for Picasso under its short name; hands on to com.squareup.picasso 2.5.2.
package com.e.a;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.WeakHashMap;

public final class u {
  private static final Map<Context, u> INSTANCES = new WeakHashMap<>();

  public enum d_2 { MEMORY, DISK, NETWORK }

  public enum e_2 { HIGH }

  final Picasso picasso;

  private u(Context context) {
    picasso = new Picasso.Builder(context).build();
  }

  public static synchronized u a(Context context) {
    return INSTANCES.computeIfAbsent(context.getApplicationContext(), u::new);
  }

  public RequestCreator a(String path) {
    return new RequestCreator(picasso.load(path));
  }

  public RequestCreator a(Uri uri) {
    return new RequestCreator(picasso.load(uri));
  }

  public RequestCreator a(int resourceId) {
    return new RequestCreator(picasso.load(resourceId));
  }
}
