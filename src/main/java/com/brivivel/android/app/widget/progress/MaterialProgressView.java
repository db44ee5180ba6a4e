/*
 * A ProgressBar whose show and hide switch between VISIBLE and GONE, so a hidden bar takes no
 * layout space.
 */
package com.brivivel.android.app.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialProgressView extends ProgressBar {

  public MaterialProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void hide() {
    setVisibility(GONE);
  }
}
