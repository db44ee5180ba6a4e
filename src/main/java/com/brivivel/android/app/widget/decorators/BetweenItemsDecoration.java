/*
 * Puts space to the left of each item except adapter position 0, so with space 8 the first item
 * gets 0 and the rest 8.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BetweenItemsDecoration extends RecyclerView.ItemDecoration {
  private final int space;

  public BetweenItemsDecoration(int space) {
    this.space = space;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.left = parent.getChildAdapterPosition(view) == 0 ? 0 : space;
  }
}
