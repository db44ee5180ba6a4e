package com.brivivel.android.app.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimationUtils {

  public static ObjectAnimator flip(View view, boolean toFront) {
    return ObjectAnimator.ofFloat(view, View.ROTATION_Y, toFront ? 0 : 180);
  }

  public abstract static class CommonAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
  }
}
