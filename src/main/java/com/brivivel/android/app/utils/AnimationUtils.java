/*
 * Small animation helpers. flip builds, but does not start, a Y-axis rotation from the view's
 * current angle to 0 or 180 degrees.
 */
package com.brivivel.android.app.utils;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimationUtils {

  public static ObjectAnimator flip(View view, boolean toFront) {
    return ObjectAnimator.ofFloat(view, View.ROTATION_Y, toFront ? 0 : 180);
  }

  public abstract static class CommonAnimatorListener extends AnimatorListenerAdapter {
  }
}
