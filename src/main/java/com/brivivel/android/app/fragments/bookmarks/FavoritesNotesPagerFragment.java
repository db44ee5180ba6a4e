/*
 * Favorites and notes screen: a two-tab pager lists the attendees the user bookmarked and those
 * with a saved note, both taken from one AttendeesProvider load and filtered through
 * FollowBookmarkController. A feature selector opens a sliding panel with a one-row list naming
 * the feature, and tapping that row collapses the panel again. Tapping an attendee in either tab
 * opens their profile.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.internal.widget.PagerAdapter;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoritesNotesPagerFragment extends BaseAppFragment implements AppStageInjectable {
  /**
   * Key for the label shown in the selector and in the panel's single row.
   */
  private static final String ARG_FEATURE_NAME = "featureName";

  @BindView
  SlidingUpPanelLayout mSlidingUpPanelLayout;
  @BindView
  ProgressLayout mProgressLayout;
  @BindView
  RecyclerView mRecyclerView;
  @BindView
  Toolbar mToolbar;
  @BindView
  TabLayout mTabLayout;
  @BindView
  ViewPager mViewPager;
  @BindView
  View mFeatureSelector;
  @BindView
  TextView mFeatureName;
  @BindView
  ImageView mSelectorIcon;
  @Inject
  AttendeesProvider attendeesProvider;
  @Inject
  FollowBookmarkController followBookmarkController;

  /**
   * Both adapters are fields, not built per page, so data swapped in before or after the pager
   * creates its pages still shows.
   */
  private final AttendeeAdapter<Attendee> favoritesAdapter = new AttendeeAdapter<>();
  private final AttendeeAdapter<Attendee> notesAdapter = new AttendeeAdapter<>();

  public static FavoritesNotesPagerFragment newInstance(Activity activity, String feature) {
    Bundle args = new Bundle();
    // Stores the People label under the feature key; onViewCreated and the panel row read it back
    // from the arguments.
    args.putString(ARG_FEATURE_NAME, activity.getString(R.string.people));
    FavoritesNotesPagerFragment fragment = new FavoritesNotesPagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mToolbar.setTitle(R.string.favorites_notes);
    mFeatureName.setText(getArguments().getString(ARG_FEATURE_NAME));
    mFeatureSelector.setOnClickListener(v -> mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED));
    // The panel list always has exactly one row, bound to the feature label.
    mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(getActivity().getLayoutInflater()
            .inflate(R.layout.item_left_menu, parent, false)) {
        };
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getArguments().getString(ARG_FEATURE_NAME));
        holder.itemView.setOnClickListener(v -> onSpaceClicked());
      }

      @Override
      public int getItemCount() {
        return 1;
      }
    });
    // The notes tab shows each attendee's note text in place of the default details.
    notesAdapter.setDetails(attendee -> followBookmarkController.getNote(attendee.id));
    mViewPager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return 2;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is the match.
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Page 0 is favorites and page 1 is notes, matching getPageTitle.
        AttendeeAdapter<Attendee> adapter = position == 0 ? favoritesAdapter : notesAdapter;
        // Set on every page creation, which only replaces the same listener.
        adapter.setOnItemClickListener(attendee -> getBaseActivity().switchContent(
            new AttendeeProfileFragmentBuilder(attendee.id).build()));
        list.setAdapter(adapter);
        // The pager owns adding and removing page views; destroyItem undoes this.
        container.addView(list);
        return list;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return getString(position == 0 ? R.string.favorites : R.string.notes);
      }
    });
    // The tabs take their labels from getPageTitle.
    mTabLayout.setupWithViewPager(mViewPager);
    // Progress shows until the load ends, either way.
    mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
    addSubscription(attendeesProvider.attendees().subscribe(attendees -> {
      List<Attendee> favorites = new ArrayList<>();
      List<Attendee> notes = new ArrayList<>();
      for (Attendee attendee : attendees) {
        // An attendee can land in both lists; for example, a bookmarked attendee with a note
        // appears under both tabs.
        if (followBookmarkController.isBookmarked(attendee.id)) {
          favorites.add(attendee);
        }
        if (!TextUtils.isEmpty(followBookmarkController.getNote(attendee.id))) {
          notes.add(attendee);
        }
      }
      favoritesAdapter.swap(favorites);
      notesAdapter.swap(notes);
      mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }, error -> mProgressLayout.switchState(ProgressLayout.State.CONTENT)));
  }

  @OnClick
  void onSpaceClicked() {
    mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
  }

  @Override
  public boolean hideSystemToolbar() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_favorites_notes_pager;
  }

  @Override
  public void injectMembers(AppStageComponent component) {
    component.inject(this);
  }
}
