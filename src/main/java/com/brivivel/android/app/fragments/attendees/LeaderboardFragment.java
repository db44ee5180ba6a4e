/*
 * Shows the attendee leaderboard as a list driven by LeaderboardPresenter. onViewCreated builds
 * the adapter and routes item clicks, swipe-to-refresh and retry to the presenter. The presenter
 * is attached from onStart to onStop; it pushes back items, loading and error states, footer and
 * tooltip visibility, and requests to open a profile or the points dialog. The host fragment
 * reaches it through onInfoClicked, which makes the same presenter call as the how-to-get-points
 * view.
 */
package com.brivivel.android.app.fragments.attendees;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.LeaderboardAttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.InformLayout;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.RatingDialog;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class LeaderboardFragment extends BaseAppFragment implements LeaderboardPresenter.View,
        AppStageInjectable {
    @BindView
    RecyclerView recyclerView;
    @BindView
    InformLayout howToGetPointsView;
    @BindView
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView
    ViewGroup errorLayout;
    @BindView
    ProgressLayout progressLayout;
    @Inject
    LeaderboardPresenter leaderboardPresenter;
    @Inject
    FollowBookmarkController followBookmarkController;

    /**
     * Created in onViewCreated. setItems and setExplanationFooterVisible need it to exist, which
     * attaching the presenter in onStart, after view creation, ensures.
     */
    private LeaderboardAttendeeAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LeaderboardAttendeeAdapter(getBaseActivity(), followBookmarkController);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new TwoWayDividerDecoration(
                ContextCompat.getDrawable(getContext(), R.drawable.divider_guide_section_header),
                ContextCompat.getDrawable(getContext(), R.drawable.divider_attendee_list), 1));
        adapter.setOnItemClickListener(attendee -> leaderboardPresenter.onItemClicked(attendee));
        // Pull-to-refresh and the retry button both go through reloadLeaderboard.
        swipeRefreshLayout.setOnRefreshListener(() -> leaderboardPresenter.reloadLeaderboard());
    }

    @Override
    public void onStart() {
        super.onStart();
        leaderboardPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        leaderboardPresenter.detachView();
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leaderboard_list;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void setItems(List<LeaderboardAttendee> items) {
        adapter.swap(items);
    }

    @Override
    public void setLoading(boolean loading, boolean swipeToRefreshState) {
        // The full-screen progress state appears only for a load that is not a swipe. Example:
        // loading true and swipe false gives PROGRESS; loading true and swipe true gives CONTENT;
        // loading false always gives CONTENT.
        progressLayout.switchState((!swipeToRefreshState) & loading ? ProgressLayout.State.PROGRESS : ProgressLayout.State.CONTENT);
        // The refresh spinner tracks loading in both modes, so a load that is not a swipe also
        // sets it refreshing.
        swipeRefreshLayout.setRefreshing(loading);
    }

    @Override
    public void openAttendeeDetails(String attendeeId) {
        getBaseActivity().switchContent(
                new AttendeeProfileFragmentBuilder(attendeeId).build());
    }

    @OnClick
    public void onHowToGetPointsViewClick() {
        leaderboardPresenter.onHowToGetPointsClicked();
    }

    @Override
    public void showRatingDialog(HubSettings.LeaderboardWeights leaderboardWeights) {
        new RatingDialog(getActivity(), leaderboardWeights).show();
    }

    @Override
    public void setRatingTooltipVisibility(boolean hubSettings) {
        // true shows the how-to-get-points view, and false removes it from the layout.
        howToGetPointsView.setVisibility(hubSettings ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setExplanationFooterVisible(boolean show) {
        adapter.setShowFooter(show);
    }

    @Override
    public void setError(boolean error) {
        // Error and progress layouts are exclusive: an error hides the progress layout, and
        // clearing the error shows it again.
        errorLayout.setVisibility(error ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    @OnClick
    void onRetry() {
        leaderboardPresenter.reloadLeaderboard();
    }

    /**
     * Entry point for the host's info icon, wired in AttendeesHostFragment.showLeaderboard, and it
     * does the same as tapping the how-to-get-points view.
     */
    public void onInfoClicked() {
        leaderboardPresenter.onHowToGetPointsClicked();
    }
}
