/*
 * Runs the backend server over a data directory and points the app at it. It also drives the
 * Robolectric main looper until a condition holds, and reports a screen as its visible texts plus
 * a PNG.
 */
package com.brivivel.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brivivel.android.app.providers.Backend;

import java.io.*;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Helpers for tests and start runners: the backend stand-in, waiting, what a screen shows. */
public final class Screens {

  public static BackendServer backend(String dataDir) throws IOException {
    BackendServer server = new BackendServer(new File(dataDir), 0);
    // commit writes synchronously, so the URL is stored before the call returns and ahead of any
    // activity built afterwards.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putString(Backend.PREF_BACKEND_URL, server.url()).commit();
    return server;
  }

  /**
   * Each round sleeps 10 ms of real time, giving other threads time to work, then advances the
   * main looper by 50 ms. After 5 s of wall time it fails with "timed out".
   */
  public static void idleUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      java.util.concurrent.locks.LockSupport.parkNanos(10_000_000);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  /**
   * Keeps idling for 300 ms of real time, for work that has no condition to wait on.
   */
  public static void settle() {
    long end = System.currentTimeMillis() + 300;
    idleUntil(() -> System.currentTimeMillis() > end);
  }

  public static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    // A hidden or gone view drops its whole subtree, and only non-empty texts are kept, in
    // depth-first order.
    if (root.getVisibility() != View.VISIBLE) return texts;
    if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
      texts.add(((TextView) root).getText().toString());
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
      }
    }
    return texts;
  }

  public static void show(Activity activity, String png) throws IOException {
    View decor = activity.getWindow().getDecorView();
    System.out.println(String.join("\n", texts(decor)));
    // The decor view needs a laid-out, non-zero size. PNG is lossless, so the quality of 100 has
    // no effect.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new android.graphics.Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + new File(png).getAbsolutePath());
  }
}
