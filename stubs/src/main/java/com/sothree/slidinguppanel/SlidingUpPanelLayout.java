// Stand-in for SlidingUpPanelLayout: the second child is the panel, shown when EXPANDED and hidden when COLLAPSED.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {
  public enum PanelState { EXPANDED, COLLAPSED }

  private PanelState state = PanelState.COLLAPSED;

  public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    setPanelState(state);
  }

  public PanelState getPanelState() {
    return state;
  }

  public void setPanelState(PanelState state) {
    this.state = state;
    if (getChildCount() > 1) {
      getChildAt(1).setVisibility(state == PanelState.EXPANDED ? VISIBLE : GONE);
    }
  }
}
