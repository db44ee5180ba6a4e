// Stand-in for CameraFragment's AspectFrameLayout: measures its height from its width and the aspect ratio.
package com.github.florent37.camerafragment.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A width of 1080 at ratio 0.75 measures 1440 high; a ratio of zero or less measures as a plain
 * FrameLayout.
 */
public class AspectFrameLayout extends FrameLayout {
  private double aspectRatio;

  public AspectFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAspectRatio(double aspectRatio) {
    this.aspectRatio = aspectRatio;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (aspectRatio > 0) {
      int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
