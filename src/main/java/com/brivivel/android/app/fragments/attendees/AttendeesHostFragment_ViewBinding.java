/*
 * Connects AttendeesHostFragment to its layout. The constructor assigns twelve view fields and
 * attaches five click listeners that forward to the fragment's handler methods, storing each
 * clicked view so unbind can detach it later. Four views serve both as a field and as a click
 * target, while the sliding space is click-only. unbind may run once, and after it the fragment's
 * view fields are null.
 */
package com.brivivel.android.app.fragments.attendees;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.brivivel.android.app.R;
import com.github.clans.fab.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class AttendeesHostFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. The listeners use the constructor's target parameter instead,
   * so nulling this field alone does not detach them.
   */
  private AttendeesHostFragment target;

  private View view2131624143;

  private View view2131624147;

  private View view2131624133;

  private View view2131624142;

  private View view2131624138;

  public AttendeesHostFragment_ViewBinding(final AttendeesHostFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = c_2.b(source, R.id.attendee_content, "field 'frameLayout'", FrameLayout.class);
    target.titleView = c_2.b(source, R.id.title_text_view, "field 'titleView'", TextView.class);
    // The same view object backs peopleView and its listener, so tapping the checked row itself
    // fires onPeopleClicked.
    view = c_2.a(source, R.id.people_header, "field 'peopleView' and method 'onPeopleClicked'");
    target.peopleView = c_2.c(view, R.id.people_header, "field 'peopleView'", CheckedTextView.class);
    view2131624143 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onPeopleClicked();
      }
    });
    view = c_2.a(source, R.id.leaderboard_header, "field 'leaderboardView' and method 'onLeaderboardClicked'");
    target.leaderboardView = c_2.c(view, R.id.leaderboard_header, "field 'leaderboardView'", CheckedTextView.class);
    view2131624147 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onLeaderboardClicked();
      }
    });
    target.titleLayout = c_2.b(source, R.id.title_layout, "field 'titleLayout'", ViewGroup.class);
    target.titleArrow = c_2.b(source, R.id.title_arrow, "field 'titleArrow'", ImageView.class);
    target.slidingUpPanelLayout = c_2.b(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    // The floating button opens favorites through onFavoritesClick, and the fragment also recolors
    // it in onViewCreated.
    view = c_2.a(source, R.id.fab, "field 'mFab' and method 'onFavoritesClick'");
    target.mFab = c_2.c(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    view2131624133 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onFavoritesClick();
      }
    });
    // sortByView and leaderboardInfo get no listener here because the fragment assigns theirs at
    // runtime in showPeople and showLeaderboard.
    target.sortByView = c_2.b(source, R.id.sort_by, "field 'sortByView'", ImageView.class);
    target.leaderboardInfo = c_2.b(source, R.id.info, "field 'leaderboardInfo'", ImageView.class);
    view = c_2.a(source, R.id.search, "field 'searchView' and method 'onSearchClick'");
    target.searchView = c_2.c(view, R.id.search, "field 'searchView'", ImageView.class);
    view2131624142 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onSearchClick();
      }
    });
    // sliding_space has no field on the fragment, so view2131624138 is the only reference kept and
    // is used to clear its listener.
    view = c_2.a(source, R.id.sliding_space, "method 'onSpaceClicked'");
    view2131624138 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onSpaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AttendeesHostFragment target = this.target;
    // A repeated call throws here because this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.frameLayout = null;
    target.titleView = null;
    target.peopleView = null;
    target.leaderboardView = null;
    target.titleLayout = null;
    target.titleArrow = null;
    target.slidingUpPanelLayout = null;
    target.mFab = null;
    target.sortByView = null;
    target.leaderboardInfo = null;
    target.searchView = null;

    // All five stored views lose their listeners, so clicks after unbind no longer reach the
    // fragment.
    view2131624143.setOnClickListener(null);
    view2131624143 = null;
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624133.setOnClickListener(null);
    view2131624133 = null;
    view2131624142.setOnClickListener(null);
    view2131624142 = null;
    view2131624138.setOnClickListener(null);
    view2131624138 = null;
  }
}
