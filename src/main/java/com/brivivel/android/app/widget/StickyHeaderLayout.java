/*
 * Keeps a header above a list showing the section title of its first visible row, refreshed on
 * every scroll. setSections supplies the function that maps a position to its title.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.widget.LinearLayoutManager;
import com.brivivel.android.app.R;

import rx.functions.Func1;

public class StickyHeaderLayout extends LinearLayout {
  private TextView header;
  private RecyclerView recyclerView;
  private Func1<Integer, String> sections;

  public StickyHeaderLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    recyclerView = findViewById(R.id.recycler_view);
    header = findViewById(R.id.sticky_header);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        update();
      }
    });
  }

  public void setSections(Func1<Integer, String> sections) {
    this.sections = sections;
    update();
  }

  public void update() {
    // The header hides when no section function is set or the adapter has no items; an adapter
    // must already be set on the list.
    boolean empty = sections == null || recyclerView.getAdapter().getItemCount() == 0;
    header.setVisibility(empty ? GONE : VISIBLE);
    if (!empty) {
      int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
      // findFirstVisibleItemPosition returns -1 before any row is laid out, so the position is
      // clamped to 0.
      header.setText(sections.call(Math.max(first, 0)));
    }
  }
}
