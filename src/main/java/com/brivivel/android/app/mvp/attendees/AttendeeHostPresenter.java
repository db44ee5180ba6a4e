/*
 * Drives the attendees screen, which switches between the people list and the leaderboard. On
 * attach it first paints the default colors, then fetches the appearance to replace them. It also
 * follows hub settings to enable or disable the leaderboard switch, and restores whichever tab
 * current records. current is -1 before the first attach, 0 for people and 1 for the leaderboard.
 * It outlives detach, so a reattached view returns to the last tab.
 */
package com.brivivel.android.app.mvp.attendees;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.Backend;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.type.TypeReference;

import javax.inject.Inject;

import timber.log.Timber;

public class AttendeeHostPresenter extends BasePresenter<AttendeeHostPresenter.View> {

  public interface View {
    void setTitle(String title);

    void showLeaderboard();

    void showPeople();

    String getLeaderboardTitle();

    void setAppColors(AppearanceSettings.Colors colors);

    void showPeopleOrLeaderboardDialog(String peopleTitle, String leaderboardTitle, int current);

    void setLeaderboardSwitchEnabled(boolean enabled);
  }

  private final Context context;
  private final Backend backend;
  private final HubSettingsReactiveDataset hubSettingsDataset;
  /**
   * Kept across attachments, so a new view immediately gets the last loaded colors rather than the
   * defaults.
   */
  private AppearanceSettings.Colors colors;
  private int current = -1;

  @Inject
  public AttendeeHostPresenter(Context context, Backend backend, HubSettingsReactiveDataset hubSettingsDataset) {
    this.context = context;
    this.backend = backend;
    this.hubSettingsDataset = hubSettingsDataset;
    // Defaults that stay in place until the appearance request succeeds: the dark_blue_sky color
    // followed by two opaque white values.
    int color = context.getResources().getColor(R.color.dark_blue_sky);
    colors = new AppearanceSettings.Colors(color, 0xFFFFFFFF, 0xFFFFFFFF);
  }

  @Override
  public void attachView(View view) {
    super.attachView(view);
    view.setAppColors(colors);
    addSubscription(backend.get("appearance", new TypeReference<Appearance>() {
    }).subscribe(appearance -> {
      colors = AppearanceSettings.Colors.of(appearance);
      this.view.setAppColors(colors);
    }, error -> Timber.e(error, "Appearance not loaded")));
    addSubscription(hubSettingsDataset.getUpdates().filter(RxUtils.notNull)
        .subscribe(settings -> this.view.setLeaderboardSwitchEnabled(settings.leaderboardEnabled)));
    // Any value other than 1, including the initial -1, selects people.
    if (current == 1) {
      switchToLeaderboard();
    } else {
      swithToPeople();
    }
  }

  public void onTitleClicked() {
    // Hands the view both titles together with current, which is -1, 0 or 1.
    view.showPeopleOrLeaderboardDialog(context.getString(R.string.people), view.getLeaderboardTitle(), current);
  }

  public void swithToPeople() {
    current = 0;
    view.showPeople();
    view.setTitle(context.getString(R.string.people));
  }

  public void switchToLeaderboard() {
    current = 1;
    view.showLeaderboard();
    view.setTitle(view.getLeaderboardTitle());
  }
}
