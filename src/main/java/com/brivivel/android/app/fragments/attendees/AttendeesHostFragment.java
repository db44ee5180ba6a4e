/*
 * Hosts the attendee area and switches one child container between a people list and a
 * leaderboard, as AttendeeHostPresenter directs through the View methods. The host presenter and a
 * notifications presenter are attached in onStart and detached in onStop. The notification
 * callback repaints the drawer icon with the colors stored by setAppColors, so setAppColors must
 * have run before that callback first fires. A sliding panel serves as the chooser: a title click
 * asks the presenter to open it, and picking an entry or the empty space collapses it. Toolbar
 * buttons open favorites or a filtered attendee search.
 */
package com.brivivel.android.app.fragments.attendees;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragmentBuilder;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.mvp.attendees.AttendeeHostPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.github.clans.fab.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import javax.inject.Inject;

public class AttendeesHostFragment extends BaseAppFragment implements AttendeeHostPresenter.View,
        AppStageInjectable {
    @BindView
    Toolbar toolbar;
    @BindView
    FrameLayout frameLayout;
    @BindView
    TextView titleView;
    @BindView
    CheckedTextView peopleView;
    @BindView
    CheckedTextView leaderboardView;
    @BindView
    ViewGroup titleLayout;
    @BindView
    ImageView titleArrow;
    @BindView
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView
    FloatingActionButton mFab;
    @BindView
    ImageView sortByView;
    @BindView
    ImageView leaderboardInfo;
    @BindView
    ImageView searchView;
    @Inject
    AttendeeHostPresenter attendeeHostPresenter;
    @Inject
    NotificationsPresenter notificationsPresenter;
    @Inject
    AttendeesProvider attendeesProvider;
    /**
     * Set by setAppColors and read by the notification callback from onStart, and null until the
     * presenter supplies colors.
     */
    private AppearanceSettings.Colors colors;

    @Override
    public void onStart() {
        super.onStart();
        attendeeHostPresenter.attachView(this);
        // The anonymous view refers back to this fragment, so the detach in onStop is what
        // releases it.
        notificationsPresenter.attachView(new NotificationsPresenter.SimpleView() {
            @Override
            public void hasNewNotificationsOrMessages(boolean value) {
                toolbar.setNavigationIcon(Utils.getNavigationDrawerIcon(getActivity(), colors.foreground(), value));
            }
        });
    }

    @Override
    public void onStop() {
        // Detached before super.onStop, mirroring the attach after super.onStart, so presenter
        // callbacks land only while the fragment is started.
        attendeeHostPresenter.detachView();
        notificationsPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.setFabColor(mFab, getResources().getColor(R.color.dark_blue_sky));
        // The cast assumes the host activity is a BaseNavigationDrawerActivity, and any other host
        // throws ClassCastException on click.
        toolbar.setNavigationOnClickListener(v -> ((BaseNavigationDrawerActivity) getBaseActivity()).openLeftMenu());
        // Installed here unconditionally, and setLeaderboardSwitchEnabled may later remove or
        // reinstall it.
        setupTitleClickListener();
    }

    // An open panel is closed by a title click; otherwise the presenter handles it
    private void setupTitleClickListener() {
        titleLayout.setOnClickListener(v -> {
            if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                attendeeHostPresenter.onTitleClicked();
            }
        });
    }

    @OnClick
    void onFavoritesClick() {
        getBaseActivity().switchContent(FavoritesNotesPagerFragment
                .newInstance(getBaseActivity(), "attendee"));
    }

    @OnClick
    void onSearchClick() {
        // Filters are read at click time, so the search screen gets the provider's values as of
        // that moment.
        final AttendeeAvailableFilters filters = attendeesProvider.availableFilters();
        getBaseActivity().switchContent(
                new AttendeeFilteredListFragmentBuilder(filters).build());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendees_host;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public String getDefaultScreenName() {
        return getString(R.string.people);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void showLeaderboard() {
        // A new fragment is built on each call, and its info handler is wired before the
        // transaction commits. The sort icon is hidden and disconnected because only showPeople
        // gives it a handler.
        final LeaderboardFragment leaderboardFragment = new LeaderboardFragment();
        leaderboardInfo.setOnClickListener(v -> leaderboardFragment.onInfoClicked());
        // replace swaps out whatever child occupies attendee_content, so alternating
        // showLeaderboard and showPeople does not stack fragments.
        getChildFragmentManager().beginTransaction().replace(R.id.attendee_content, leaderboardFragment).commit();
        leaderboardInfo.setVisibility(View.VISIBLE);
        sortByView.setVisibility(View.GONE);
        sortByView.setOnClickListener(null);
    }

    @Override
    public void showPeople() {
        final AttendeeFragment attendeeFragment = new AttendeeFragment();
        // Mirrors showLeaderboard: sort clicks go to this new instance, and the info icon is
        // hidden with its listener dropped so it no longer reaches the replaced leaderboard.
        sortByView.setOnClickListener(v -> attendeeFragment.sortButtonClicked());
        getChildFragmentManager().beginTransaction().replace(R.id.attendee_content, attendeeFragment).commit();
        leaderboardInfo.setVisibility(View.GONE);
        sortByView.setVisibility(View.VISIBLE);
        leaderboardInfo.setOnClickListener(null);
    }

    @Override
    public String getLeaderboardTitle() {
        return getString(R.string.leaderboard);
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        this.colors = colors;
        toolbar.setBackgroundColor(colors.background());
        titleView.setTextColor(colors.text());
        // Action icons take the foreground color, while the title arrow follows the text color to
        // match titleView.
        leaderboardInfo.setImageDrawable(Utils.tintedDrawable(leaderboardInfo.getDrawable(), colors.foreground()));
        searchView.setImageDrawable(Utils.tintedDrawable(searchView.getDrawable(), colors.foreground()));
        sortByView.setImageDrawable(Utils.tintedDrawable(sortByView.getDrawable(), colors.foreground()));
        titleArrow.setImageDrawable(Utils.tintedDrawable(titleArrow.getDrawable(), colors.text()));
    }

    @Override
    public void showPeopleOrLeaderboardDialog(String peopleTitle, String leaderboardTitle, int current) {
        peopleView.setText(peopleTitle);
        leaderboardView.setText(leaderboardTitle);
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // Example: with current 0, peopleView is checked and leaderboardView unchecked; with
        // current 1 the roles swap.
        final Checkable selected = current == 0 ? peopleView : leaderboardView;
        final Checkable other = current == 1 ? peopleView : leaderboardView;
        selected.setChecked(true);
        other.setChecked(false);
    }

    @Override
    public void setLeaderboardSwitchEnabled(boolean enabled) {
        // Disabling also removes the title listener, so the title can no longer open the panel;
        // enabling reinstalls the same listener through setupTitleClickListener.
        titleArrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            setupTitleClickListener();
        } else {
            titleLayout.setOnClickListener(null);
        }
    }

    @OnClick
    void onSpaceClicked() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @OnClick
    void onPeopleClicked() {
        // The presenter is told first, then the panel collapses whether or not the choice changed.
        attendeeHostPresenter.swithToPeople();
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @OnClick
    void onLeaderboardClicked() {
        attendeeHostPresenter.switchToLeaderboard();
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

}
