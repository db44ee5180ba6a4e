// Stand-in for the support library's SwipeRefreshLayout: a downward drag that starts while nothing
// inside can scroll further up calls the refresh listener once and sets refreshing.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the library's, which shows a spinner and refreshes once a pull passes its trigger
 * distance, this draws nothing and refreshes as soon as a drag passes touch slop.
 */
public class SwipeRefreshLayout extends FrameLayout {
  public interface OnRefreshListener {
    void onRefresh();
  }

  private OnRefreshListener listener;
  private boolean refreshing;
  private float startY;

  public SwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnRefreshListener(OnRefreshListener listener) {
    this.listener = listener;
  }

  public void setRefreshing(boolean refreshing) {
    this.refreshing = refreshing;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      startY = canScrollUp(this) ? Float.NaN : event.getY();
    } else if (!refreshing && event.getY() - startY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
      refreshing = true;
      listener.onRefresh();
      return true;
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    onInterceptTouchEvent(event);
    return true;
  }

  private static boolean canScrollUp(View view) {
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      if (canScrollUp(((ViewGroup) view).getChildAt(i))) return true;
    }
    return view.canScrollVertically(-1);
  }
}
