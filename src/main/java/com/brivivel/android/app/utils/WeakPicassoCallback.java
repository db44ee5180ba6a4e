/*
 * Holds the target weakly so that a pending image load does not keep it alive. onSuccess forwards
 * only while the target still exists, and errors are ignored.
 */
package com.brivivel.android.app.utils;

import com.squareup.picasso.Callback;

import java.lang.ref.WeakReference;

public abstract class WeakPicassoCallback<T> implements Callback {
  private final WeakReference<T> ref;

  public WeakPicassoCallback(T ref) {
    this.ref = new WeakReference<>(ref);
  }

  @Override
  public void onSuccess() {
    T view = ref.get();
    if (view != null) {
      onSuccess(view);
    }
  }

  @Override
  public void onError() {
  }

  protected abstract void onSuccess(T ref);
}
