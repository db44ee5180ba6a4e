/*
 * Attendee directory screen: loads attendees from AttendeesProvider, sorts them by name or
 * company, shows them under first-letter sticky section headers and opens a profile on tap.
 * Swipe-to-refresh, a retry button and a sign-up action all rerun load, which toggles the
 * progress, list, empty and error views.
 */
package com.brivivel.android.app.fragments.attendees;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class AttendeeFragment extends BaseAppFragment implements AppStageInjectable {
  @BindView
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView
  View mEmtpyContainer;
  @BindView
  RecyclerView mRecyclerView;
  @BindView
  StickyHeaderLayout mStickyHeaderLayout;
  @BindView
  ViewGroup errorLayout;
  @BindView
  MaterialProgressView progressLayout;
  @Inject
  AttendeesProvider attendeesProvider;
  @Inject
  FlowUtils flowUtils;

  private final AttendeeAdapter<Attendee> adapter = new AttendeeAdapter<>();
  private List<Attendee> attendees;
  /**
   * Selects the sort and section key: false uses the name, true the company.
   */
  private boolean byCompany;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(attendee -> getBaseActivity().switchContent(
        new AttendeeProfileFragmentBuilder(attendee.id).build()));
    // A swipe reload skips the full-screen progress because the swipe spinner already shows.
    mSwipeRefreshLayout.setOnRefreshListener(() -> load(true));
    load(false);
  }

  private void load(boolean refresh) {
    errorLayout.setVisibility(View.GONE);
    if (!refresh) {
      progressLayout.show();
    }
    addSubscription(attendeesProvider.attendees().subscribe(attendees -> {
      showAttendees(attendees);
      mSwipeRefreshLayout.setVisibility(View.VISIBLE);
      loaded();
    }, error -> {
      errorLayout.setVisibility(View.VISIBLE);
      mSwipeRefreshLayout.setVisibility(View.GONE);
      loaded();
    }));
  }

  /**
   * Runs on success and on error alike, so both spinners stop.
   */
  private void loaded() {
    progressLayout.hide();
    mSwipeRefreshLayout.setRefreshing(false);
  }

  private void showAttendees(List<Attendee> attendees) {
    this.attendees = attendees;
    // Sorts the received list in place, ignoring case; for example "bob", "Alice" and a blank name
    // give "#", "Alice", "bob", since '#' sorts before letters.
    attendees.sort(Comparator.comparing(this::sortKey, String.CASE_INSENSITIVE_ORDER));
    adapter.swap(attendees);
    mEmtpyContainer.setVisibility(attendees.isEmpty() ? View.VISIBLE : View.GONE);
    // Each header is the first character of the row's sort key, upper-cased, so "alice" falls
    // under "A" and blank keys under "#".
    mStickyHeaderLayout.setSections(position -> sortKey(adapter.getItem(position)).substring(0, 1).toUpperCase());
  }

  private String sortKey(Attendee attendee) {
    String key = byCompany ? attendee.company : attendee.name();
    // Null or empty keys become "#", so substring(0, 1) in the header never sees an empty string.
    return key == null || key.isEmpty() ? "#" : key;
  }

  public void sortButtonClicked() {
    new AlertDialog.Builder(getActivity())
        .setTitle(R.string.sort_by)
        .setSingleChoiceItems(R.array.attendee_sort_orders, byCompany ? 1 : 0, (dialog, which) -> {
          byCompany = which == 1;
          showAttendees(attendees);
          dialog.dismiss();
        })
        .show();
  }

  @OnClick
  void onSignUpClick() {
    // Passes load as the action that flowUtils runs for a logged-in user.
    addSubscription(flowUtils.loginedAction(() -> load(false), getBaseActivity()));
  }

  @OnClick
  void onRetry() {
    load(false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_attendees;
  }

  @Override
  public void injectMembers(AppStageComponent component) {
    component.inject(this);
  }
}
