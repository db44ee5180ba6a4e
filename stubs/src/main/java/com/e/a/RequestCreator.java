// Stand-in for Picasso's RequestCreator; hands each call on to com.squareup.picasso.RequestCreator.
package com.e.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class RequestCreator {
  private static final Map<Target, TargetBridge> BRIDGES = new WeakHashMap<>();

  private final com.squareup.picasso.RequestCreator request;

  RequestCreator(com.squareup.picasso.RequestCreator request) {
    this.request = request;
  }

  public RequestCreator a(int placeholderResId) {
    request.placeholder(placeholderResId);
    return this;
  }

  public RequestCreator b(int errorResId) {
    request.error(errorResId);
    return this;
  }

  public RequestCreator a() {
    request.fit();
    return this;
  }

  public RequestCreator c() {
    request.centerCrop();
    return this;
  }

  public RequestCreator d() {
    request.centerInside();
    return this;
  }

  public RequestCreator a(int targetWidthResId, int targetHeightResId) {
    request.resizeDimen(targetWidthResId, targetHeightResId);
    return this;
  }

  public RequestCreator a(q policy, q... additional) {
    request.memoryPolicy(MemoryPolicy.valueOf(policy.name()));
    for (q more : additional) {
      request.memoryPolicy(MemoryPolicy.valueOf(more.name()));
    }
    return this;
  }

  public RequestCreator a(u.e_2 priority) {
    request.priority(Picasso.Priority.valueOf(priority.name()));
    return this;
  }

  public RequestCreator a(Transformation transformation) {
    request.transform(transformation);
    return this;
  }

  public void a(ImageView target) {
    request.into(target);
  }

  public void a(ImageView target, Callback callback) {
    request.into(target, callback);
  }

  public void a(Target target) {
    synchronized (BRIDGES) {
      request.into(BRIDGES.computeIfAbsent(target, TargetBridge::new));
    }
  }

  private static final class TargetBridge implements com.squareup.picasso.Target {
    private final WeakReference<Target> target;

    TargetBridge(Target target) {
      this.target = new WeakReference<>(target);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
      Target t = target.get();
      if (t != null) t.onBitmapLoaded(bitmap, u.d_2.valueOf(from.name()));
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
      Target t = target.get();
      if (t != null) t.onBitmapFailed(errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
      Target t = target.get();
      if (t != null) t.onPrepareLoad(placeHolderDrawable);
    }
  }
}
