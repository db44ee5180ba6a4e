/*
 * Shows one attendee's name and details, plus a bookmark checkbox and an editable note, all keyed
 * by the attendee id passed in the arguments. The bookmark and note state come from
 * FollowBookmarkController. The name and details come from scanning the full attendee list for a
 * matching id. The note is written back in onPause, so edits are kept when the fragment leaves the
 * foreground.
 */
package com.brivivel.android.app.fragments.profiles;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import javax.inject.Inject;

import timber.log.Timber;

public class AttendeeProfileFragment extends BaseAppFragment implements AppStageInjectable {
  @BindView
  TextView nameView;
  @BindView
  TextView detailsView;
  @BindView
  CheckBox bookmarkView;
  @BindView
  EditText noteView;
  @Inject
  AttendeesProvider attendeesProvider;
  @Inject
  FollowBookmarkController followBookmarkController;

  /**
   * Filled by AttendeeProfileFragmentBuilder.injectArguments in onCreate; every controller call
   * here uses it as the key.
   */
  String attendeeId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AttendeeProfileFragmentBuilder.injectArguments(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The checked state is set before the listener is attached, so loading the stored value does
    // not echo back into setBookmarked.
    bookmarkView.setChecked(followBookmarkController.isBookmarked(attendeeId));
    bookmarkView.setOnCheckedChangeListener((button, checked) ->
        followBookmarkController.setBookmarked(attendeeId, checked));
    noteView.setText(followBookmarkController.getNote(attendeeId));
    // Scans the whole list for the id. If nothing matches, the name and details views keep
    // whatever the layout shows.
    addSubscription(attendeesProvider.attendees().subscribe(attendees -> {
      for (Attendee attendee : attendees) {
        if (attendee.id.equals(attendeeId)) {
          nameView.setText(attendee.name());
          detailsView.setText(attendee.details());
        }
      }
    }, error -> Timber.e(error, "Attendee not loaded")));
  }

  @Override
  public void onPause() {
    // Saves on every pause, whether or not the text changed, and does so before the superclass
    // call.
    followBookmarkController.setNote(attendeeId, noteView.getText().toString());
    super.onPause();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_attendee_profile;
  }

  @Override
  public void injectMembers(AppStageComponent component) {
    component.inject(this);
  }
}
