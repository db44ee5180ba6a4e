/*
 * Overlays a centered spinner on content declared in XML and switches between the two. The spinner
 * is added after inflation, so it follows the XML children and child 0 is the content.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressLayout extends FrameLayout {

  public enum State {
    PROGRESS, CONTENT
  }

  private final ProgressBar progressBar;

  public ProgressLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    progressBar = new ProgressBar(context);
    progressBar.setVisibility(GONE);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public void switchState(State state) {
    // INVISIBLE keeps the content's space during progress, while the spinner uses GONE when
    // hidden.
    getChildAt(0).setVisibility(state == State.CONTENT ? VISIBLE : INVISIBLE);
    progressBar.setVisibility(state == State.PROGRESS ? VISIBLE : GONE);
  }
}
