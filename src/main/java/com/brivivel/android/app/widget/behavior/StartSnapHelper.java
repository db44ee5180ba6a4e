/*
 * When a horizontal scroll stops, scrolls by the offset of the child whose left edge lies nearest
 * the left padding, so that child lines up with it.
 */
package com.brivivel.android.app.widget.behavior;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StartSnapHelper extends RecyclerView.OnScrollListener {

  public void attachToRecyclerView(RecyclerView recyclerView) {
    recyclerView.addOnScrollListener(this);
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
      return;
    }
    int distance = 0;
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      View child = recyclerView.getChildAt(i);
      int d = child.getLeft() - recyclerView.getPaddingLeft();
      if (i == 0 || Math.abs(d) < Math.abs(distance)) {
        distance = d;
      }
    }
    // Children at left 10 and -90 give a scroll of 10. Once that snap scroll stops, the distance
    // is 0, so no further scroll starts.
    if (distance != 0 && recyclerView.canScrollHorizontally(distance)) {
      recyclerView.smoothScrollBy(distance, 0);
    }
  }
}
