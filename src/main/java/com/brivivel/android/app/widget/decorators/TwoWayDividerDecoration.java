/*
 * Puts a divider under every list item: the first headerCount adapter positions get headerDivider,
 * and the rest get divider. getItemOffsets reserves the divider's intrinsic height below each
 * item, and onDraw paints it in that gap across the list width minus padding.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TwoWayDividerDecoration extends RecyclerView.ItemDecoration {
  private final Drawable headerDivider;
  private final Drawable divider;
  private final int headerCount;

  public TwoWayDividerDecoration(Drawable headerDivider, Drawable divider, int headerCount) {
    this.headerDivider = headerDivider;
    this.divider = divider;
    this.headerCount = headerCount;
  }

  private Drawable dividerOf(View view, RecyclerView parent) {
    // With headerCount 2, positions 0 and 1 get the header divider, and position 2 onwards gets
    // the normal one.
    return parent.getChildAdapterPosition(view) < headerCount ? headerDivider : divider;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.set(0, 0, 0, dividerOf(view, parent).getIntrinsicHeight());
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      Drawable drawable = dividerOf(child, parent);
      drawable.setBounds(parent.getPaddingLeft(), child.getBottom(),
          parent.getWidth() - parent.getPaddingRight(), child.getBottom() + drawable.getIntrinsicHeight());
      drawable.draw(c);
    }
  }
}
