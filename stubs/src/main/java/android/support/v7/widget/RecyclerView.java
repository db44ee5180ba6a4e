// Stand-in for the support library's RecyclerView: the framework's hidden copy. Callbacks typed on
// RecyclerView are re-declared here, with bridges from the framework's signatures.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerView extends com.android.internal.widget.RecyclerView {
  public RecyclerView(Context context) {
    super(context);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflated from XML, this stub always gets a vertical LinearLayoutManager, while the support
    // library's RecyclerView has none until one is set or named in the layout.
    setLayoutManager(new LinearLayoutManager(context));
  }

  public abstract static class ItemDecoration extends com.android.internal.widget.RecyclerView.ItemDecoration {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
    }

    public void onDraw(Canvas c, RecyclerView parent, State state) {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view,
        com.android.internal.widget.RecyclerView parent, State state) {
      getItemOffsets(outRect, view, (RecyclerView) parent, state);
    }

    @Override
    public final void onDraw(Canvas c, com.android.internal.widget.RecyclerView parent, State state) {
      onDraw(c, (RecyclerView) parent, state);
    }
  }

  public abstract static class OnScrollListener extends com.android.internal.widget.RecyclerView.OnScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(com.android.internal.widget.RecyclerView recyclerView, int newState) {
      onScrollStateChanged((RecyclerView) recyclerView, newState);
    }

    @Override
    public final void onScrolled(com.android.internal.widget.RecyclerView recyclerView, int dx, int dy) {
      onScrolled((RecyclerView) recyclerView, dx, dy);
    }
  }
}
