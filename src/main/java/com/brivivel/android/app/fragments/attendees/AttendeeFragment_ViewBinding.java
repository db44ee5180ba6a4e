/*
 * Wires an AttendeeFragment to its inflated layout. The constructor fills the fragment's view
 * fields from the source view and attaches click listeners that forward to onSignUpClick and
 * onRetry, keeping each clicked view in a field of its own. unbind reverses this once: it clears
 * the fragment's fields, removes both listeners and drops its own references, and a second call
 * throws.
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
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class AttendeeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null state is what makes a repeated unbind
   * fail.
   */
  private AttendeeFragment target;

  /**
   * Used only so that unbind can detach the sign-up listener.
   */
  private View view2131624150;

  private View view2131624152;

  public AttendeeFragment_ViewBinding(final AttendeeFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = c_2.b(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmtpyContainer = c_2.a(source, R.id.empty_container, "field 'mEmtpyContainer'");
    target.mRecyclerView = c_2.b(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStickyHeaderLayout = c_2.b(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    target.errorLayout = c_2.b(source, R.id.error_layout, "field 'errorLayout'", ViewGroup.class);
    target.progressLayout = c_2.b(source, R.id.progress_wheel, "field 'progressLayout'", MaterialProgressView.class);
    // The sign-up and retry views are not stored on the fragment, so the two view fields here are
    // the only handle for clearing their listeners later.
    view = c_2.a(source, R.id.sign_up_button, "method 'onSignUpClick'");
    view2131624150 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onSignUpClick();
      }
    });
    view = c_2.a(source, R.id.retry, "method 'onRetry'");
    view2131624152 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    AttendeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later call hits the exception above instead of clearing everything a
    // second time.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mEmtpyContainer = null;
    target.mRecyclerView = null;
    target.mStickyHeaderLayout = null;
    target.errorLayout = null;
    target.progressLayout = null;

    // Each listener reaches the fragment through target, so removing them stops these views from
    // calling into a fragment whose fields are now null.
    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624152.setOnClickListener(null);
    view2131624152 = null;
  }
}
