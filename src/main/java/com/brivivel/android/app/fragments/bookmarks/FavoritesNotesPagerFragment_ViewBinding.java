/*
 * Connects a FavoritesNotesPagerFragment to the views of its inflated layout. The constructor
 * assigns each of the fragment's view fields from source by resource id and registers a listener
 * on the sliding_space view that calls onSpaceClicked on the fragment. unbind undoes this: it
 * nulls every field the constructor set and detaches that listener, and it may run only once per
 * binding.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class FavoritesNotesPagerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; unbind sets it back to null, which marks this binding as cleared.
   */
  private FavoritesNotesPagerFragment target;

  /**
   * Keeps the sliding_space view so unbind can remove the listener from the same view the
   * constructor registered it on.
   */
  private View view2131755398;

  public FavoritesNotesPagerFragment_ViewBinding(final FavoritesNotesPagerFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSlidingUpPanelLayout = c_2.b(source, R.id.sliding_layout, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mProgressLayout = c_2.b(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mRecyclerView = c_2.b(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = c_2.b(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = c_2.b(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = c_2.b(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mFeatureSelector = c_2.a(source, R.id.feature_selector, "field 'mFeatureSelector'");
    target.mFeatureName = c_2.b(source, R.id.feature_name, "field 'mFeatureName'", TextView.class);
    target.mSelectorIcon = c_2.b(source, R.id.selector_icon, "field 'mSelectorIcon'", ImageView.class);
    view = c_2.a(source, R.id.sliding_space, "method 'onSpaceClicked'");
    view2131755398 = view;
    // The listener ignores the clicked view p0 and only forwards the click to the fragment's
    // handler.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onSpaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesNotesPagerFragment target = this.target;
    // A second call finds target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingUpPanelLayout = null;
    target.mProgressLayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mFeatureSelector = null;
    target.mFeatureName = null;
    target.mSelectorIcon = null;

    // Removing the listener drops the anonymous object that still references the fragment through
    // the captured target.
    view2131755398.setOnClickListener(null);
    view2131755398 = null;
  }
}
