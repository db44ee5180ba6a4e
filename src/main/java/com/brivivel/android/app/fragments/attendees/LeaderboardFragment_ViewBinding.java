/*
 * Connects LeaderboardFragment to its layout. The constructor fills five view fields and attaches
 * listeners that forward to onHowToGetPointsViewClick and onRetry, keeping both clicked views for
 * unbind. unbind may run once; it nulls the fragment's fields and detaches the two listeners.
 */
package com.brivivel.android.app.fragments.attendees;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.InformLayout;
import com.brivivel.android.app.widget.ProgressLayout;

public class LeaderboardFragment_ViewBinding implements Unbinder {
  private LeaderboardFragment target;

  private View view2131624167;

  private View view2131624171;

  public LeaderboardFragment_ViewBinding(final LeaderboardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = c_2.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // how_to_get_points_view is both a field and a click target, so the view given the listener is
    // the one assigned to the field.
    view = c_2.a(source, R.id.how_to_get_points_view, "field 'howToGetPointsView' and method 'onHowToGetPointsViewClick'");
    target.howToGetPointsView = c_2.c(view, R.id.how_to_get_points_view, "field 'howToGetPointsView'", InformLayout.class);
    view2131624167 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onHowToGetPointsViewClick();
      }
    });
    target.swipeRefreshLayout = c_2.b(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorLayout = c_2.b(source, R.id.error_layout, "field 'errorLayout'", ViewGroup.class);
    target.progressLayout = c_2.b(source, R.id.progress_layout, "field 'progressLayout'", ProgressLayout.class);
    // The retry view is kept only in view2131624171, so that unbind can clear its listener.
    view = c_2.a(source, R.id.retry, "method 'onRetry'");
    view2131624171 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    LeaderboardFragment target = this.target;
    // this.target is nulled next, so a repeated unbind throws here instead of reaching the view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.howToGetPointsView = null;
    target.swipeRefreshLayout = null;
    target.errorLayout = null;
    target.progressLayout = null;

    view2131624167.setOnClickListener(null);
    view2131624167 = null;
    view2131624171.setOnClickListener(null);
    view2131624171 = null;
  }
}
