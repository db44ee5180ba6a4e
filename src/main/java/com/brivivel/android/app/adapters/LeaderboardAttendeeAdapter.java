/*
 * Leaderboard variant of the attendee list: each row shows rank, points and a bookmark checkbox
 * backed by FollowBookmarkController, and an optional footer row can be appended after the last
 * attendee.
 */
package com.brivivel.android.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

public class LeaderboardAttendeeAdapter extends AttendeeAdapter<LeaderboardAttendee> {
  private static final int TYPE_FOOTER = 1;

  private final FollowBookmarkController followBookmarkController;
  private boolean showFooter;

  public LeaderboardAttendeeAdapter(Activity activity, FollowBookmarkController followBookmarkController) {
    this.followBookmarkController = followBookmarkController;
    setDetails(attendee -> activity.getString(R.string.points, attendee.points));
  }

  public void setShowFooter(boolean showFooter) {
    this.showFooter = showFooter;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // With 3 attendees and the footer on, the count is 4 and position 3 is the footer.
    return items.size() + (showFooter ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    // Position items.size() only exists while the footer is on, so it always marks the footer.
    return position == items.size() ? TYPE_FOOTER : 0;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_FOOTER) {
      return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard_footer, parent, false));
    }
    return super.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    if (getItemViewType(position) == TYPE_FOOTER) {
      // The footer has no data to bind.
      return;
    }
    super.onBindViewHolder(holder, position);
    LeaderboardAttendee attendee = items.get(position);
    holder.rank.setVisibility(View.VISIBLE);
    holder.rank.setText(String.valueOf(attendee.rank));
    holder.bookmark.setVisibility(View.VISIBLE);
    // Clearing the listener first stops a recycled row's old listener from firing for the previous
    // attendee when the checked state is set.
    holder.bookmark.setOnCheckedChangeListener(null);
    holder.bookmark.setChecked(followBookmarkController.isBookmarked(attendee.id));
    holder.bookmark.setOnCheckedChangeListener(
        (button, checked) -> followBookmarkController.setBookmarked(attendee.id, checked));
  }
}
