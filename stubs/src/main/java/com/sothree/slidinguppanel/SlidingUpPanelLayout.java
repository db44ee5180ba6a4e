// Stand-in for SlidingUpPanelLayout: the second child is the panel, shown when EXPANDED and hidden when COLLAPSED.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {
  public enum d_2 { EXPANDED, COLLAPSED }

  private d_2 state = d_2.COLLAPSED;

  public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setPanelState(state);
  }

  public d_2 getPanelState() {
    return state;
  }

  public void setPanelState(d_2 state) {
    this.state = state;
    if (getChildCount() > 1) {
      getChildAt(1).setVisibility(state == d_2.EXPANDED ? VISIBLE : GONE);
    }
  }
}
