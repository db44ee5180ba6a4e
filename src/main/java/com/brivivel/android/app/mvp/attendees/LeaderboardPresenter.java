/*
 * Loads the leaderboard, ranks attendees by points and feeds them to the view, along with loading
 * and error flags. The ranked list is cached in items, so a reattached view gets the cached list
 * without a new request; only reloadLeaderboard fetches again. Hub settings updates supply the
 * point weights, which control both the tooltip and the rating dialog.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LeaderboardPresenter extends BasePresenter<LeaderboardPresenter.View> {

  public interface View {
    void setItems(List<LeaderboardAttendee> items);

    void setLoading(boolean loading, boolean swipeToRefreshState);

    void openAttendeeDetails(String attendeeId);

    void showRatingDialog(HubSettings.LeaderboardWeights leaderboardWeights);

    void setRatingTooltipVisibility(boolean hubSettings);

    void setExplanationFooterVisible(boolean show);

    void setError(boolean error);
  }

  private final AttendeesProvider attendeesProvider;
  private final HubSettingsReactiveDataset hubSettingsDataset;
  /**
   * Null until hub settings arrive, and null again if they carry no weights.
   */
  private HubSettings.LeaderboardWeights weights;
  /**
   * Null until the first successful load; attachView uses that to choose between loading and
   * redisplaying.
   */
  private List<LeaderboardAttendee> items;

  @Inject
  public LeaderboardPresenter(AttendeesProvider attendeesProvider, HubSettingsReactiveDataset hubSettingsDataset) {
    this.attendeesProvider = attendeesProvider;
    this.hubSettingsDataset = hubSettingsDataset;
  }

  @Override
  public void attachView(View view) {
    super.attachView(view);
    addSubscription(hubSettingsDataset.getUpdates().filter(RxUtils.notNull).subscribe(settings -> {
      weights = settings.leaderboardWeights;
      this.view.setRatingTooltipVisibility(weights != null);
    }));
    if (items == null) {
      load(false);
    } else {
      showItems();
    }
  }

  public void reloadLeaderboard() {
    load(true);
  }

  /**
   * swipeToRefresh is passed unchanged to both setLoading calls, on success and on failure.
   */
  private void load(boolean swipeToRefresh) {
    view.setError(false);
    view.setLoading(true, swipeToRefresh);
    addSubscription(attendeesProvider.leaderboard().subscribe(list -> {
      // Copied before sorting, so the provider's list is not reordered.
      items = new ArrayList<>(list);
      // Sorts by points, descending; List.sort is stable, so ties keep the backend's order.
      // Example: points 30, 50, 30 become 50, 30, 30 with ranks 1, 2 and 3, so tied attendees
      // still get different ranks.
      items.sort((a, b) -> b.points - a.points);
      for (int i = 0; i < items.size(); i++) {
        items.get(i).rank = i + 1;
      }
      showItems();
      view.setLoading(false, swipeToRefresh);
    }, error -> {
      view.setLoading(false, swipeToRefresh);
      view.setError(true);
    }));
  }

  private void showItems() {
    view.setItems(items);
    // The explanation footer is hidden when the leaderboard is empty.
    view.setExplanationFooterVisible(!items.isEmpty());
  }

  public void onItemClicked(LeaderboardAttendee attendee) {
    view.openAttendeeDetails(attendee.id);
  }

  public void onHowToGetPointsClicked() {
    // Clicks do nothing before hub settings arrive, or when the settings carry no weights.
    if (weights != null) {
      view.showRatingDialog(weights);
    }
  }
}
