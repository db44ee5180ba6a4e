/*
 * Drives the attendees screen of MainActivity under Robolectric against a local backend that
 * serves JSON files. Each test calls start, which copies the sample data into a fresh temporary
 * folder, applies that test's overrides, starts the backend on the copy and launches the activity.
 * It then reads the shown fragment through screen or child. Assertions check visibilities, view
 * fields and the flat text list that Screens.texts returns. The server field must always hold the
 * backend that stop shuts down, so a test that starts a second backend stores it there.
 */
package com.brivivel.android.app.fragments.attendees;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.drawable.*;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.*;
import android.widget.*;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.RatingDialog;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
  /**
   * Gives every test its own empty folder, so data files written by one test never reach another.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private BackendServer server;
  private MainActivity activity;

  /**
   * Documents come in pairs of a file name without .json and its content. For example, start("a",
   * "{}") replaces a.json with {}, while a null content deletes the file and leaves it absent. An
   * odd count fails with an index error on the missing content. The returned fragment must be the
   * attendees host, or the cast throws.
   */
  private AttendeesHostFragment start(String... documents) throws Exception {
    File data = folder.newFolder();
    // Copying first means overrides and later writes only touch this test's copy, not the
    // sample-data folder itself.
    for (File file : new File("sample-data").listFiles()) {
      Files.copy(file.toPath(), new File(data, file.getName()).toPath());
    }
    for (int i = 0; i < documents.length; i += 2) {
      File file = new File(data, documents[i] + ".json");
      // Deleting first is what makes a null content remove the sample file instead of keeping it.
      file.delete();
      if (documents[i + 1] != null) Files.write(file.toPath(), documents[i + 1].getBytes());
    }
    server = Screens.backend(data.getPath());
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Screens.settle();
    return (AttendeesHostFragment) screen();
  }

  /**
   * Settles first because callers use this right after clicks that change the screen. It returns
   * whatever fragment sits in content_frame, or null if none does.
   */
  private Fragment screen() {
    Screens.settle();
    return activity.getFragmentManager().findFragmentById(R.id.content_frame);
  }

  private List<String> texts(Fragment fragment) {
    return Screens.texts(fragment.getView());
  }

  /**
   * Runs after each test, failed ones included, and stops whichever backend the server field
   * refers to at that moment.
   */
  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void hostShowsPeopleInEventColorsWithMarkedDrawer() throws Exception {
    AttendeesHostFragment host = start();
    assertEquals("People", host.titleView.getText().toString());
    assertEquals(0xFF00695C, ((ColorDrawable) host.toolbar.getBackground()).getColor());
    // A layered navigation icon marks the drawer; compare the plain BitmapDrawable expected when
    // the notifications file is absent.
    assertTrue(host.toolbar.getNavigationIcon() instanceof LayerDrawable);
    // The list opens with the title, a section letter and then the first attendee.
    assertEquals(List.of("People", "A", "Ana Silva"), texts(host).subList(0, 3));
    AttendeeFragment people = child(host);
    // Rows must begin below the sticky section header, not underneath it.
    assertTrue(people.mRecyclerView.getTop() >= view(people, R.id.sticky_header).getBottom());
    host.toolbar.getChildAt(host.toolbar.getChildCount() - 1).performClick();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.left_menu).getVisibility());
  }

  @Test
  public void titlePanelSwitchesToRankedLeaderboardWithRatingDialog() throws Exception {
    AttendeesHostFragment host = start();
    // A title click expands the sliding switch panel with the people entry checked.
    host.titleLayout.performClick();
    assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, host.slidingUpPanelLayout.getPanelState());
    assertTrue(host.peopleView.isChecked());
    host.leaderboardView.performClick();
    Screens.settle();
    assertEquals("Leaderboard", host.titleView.getText().toString());
    List<String> texts = texts(host);
    // Each leaderboard row reads rank, name, points, so the entries on either side of a name give
    // its rank of 1 and its 340 points.
    assertEquals("1", texts.get(texts.indexOf("Lars Berg") - 1));
    assertEquals("340 points", texts.get(texts.indexOf("Lars Berg") + 1));
    assertTrue(texts.indexOf("Kenji Mori") < texts.indexOf("Maya Okafor"));
    assertTrue(texts.contains("How to get points"));
    host.leaderboardInfo.performClick();
    assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    // Reopening the panel shows that the switch keeps the leaderboard choice.
    host.titleLayout.performClick();
    assertTrue(host.leaderboardView.isChecked());
    LeaderboardFragment leaderboard = child(host);
    // Stopping the server before the pull makes the refresh fail, which must show the error layout
    // and hide the progress layout.
    server.stop();
    pull(leaderboard.swipeRefreshLayout);
    assertEquals(View.VISIBLE, leaderboard.errorLayout.getVisibility());
    assertEquals(View.GONE, leaderboard.progressLayout.getVisibility());
    // setLoading(true, false) hides the swipe layout as INVISIBLE rather than GONE.
    leaderboard.setLoading(true, false);
    assertEquals(View.INVISIBLE, leaderboard.swipeRefreshLayout.getVisibility());
  }

  /**
   * Simulates a downward drag of 190 pixels over 50 ms, from y 10 to y 200 at x 50, which the
   * tests rely on to start a refresh.
   */
  private void pull(SwipeRefreshLayout layout) {
    layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
    Screens.settle();
  }

  /**
   * Unchecked generic cast: the type the caller expects decides the cast, so a wrong type fails
   * with ClassCastException at the call site.
   */
  private <T> T child(AttendeesHostFragment host) {
    return (T) host.getChildFragmentManager().findFragmentById(R.id.attendee_content);
  }

  @Test
  public void disabledSwitchIgnoresTitleClicksAndMissingNotificationsLeaveDrawerUnmarked() throws Exception {
    // Overrides turn the leaderboard off and remove the notifications file entirely.
    AttendeesHostFragment host = start("hub_settings", "{\"leaderboardEnabled\": false}", "notifications", null);
    assertTrue(host.toolbar.getNavigationIcon() instanceof BitmapDrawable);
    host.titleLayout.performClick();
    // With the switch disabled, a title click neither expands the panel nor shows the arrow.
    assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, host.slidingUpPanelLayout.getPanelState());
    assertEquals(View.GONE, host.titleArrow.getVisibility());
  }

  @Test
  public void pullWithBackendDownShowsErrorThenRetryLoadsPeople() throws Exception {
    AttendeeFragment people = child(start());
    server.stop();
    // With the backend down the pull fails, and the error layout replaces the list, which goes
    // GONE.
    pull(people.mSwipeRefreshLayout);
    assertEquals(View.VISIBLE, people.errorLayout.getVisibility());
    assertEquals(View.GONE, people.mSwipeRefreshLayout.getVisibility());
    // The only folder start created is the data copy, so index zero finds it. Its attendee file
    // becomes an empty array before a new backend starts on the same files.
    File data = folder.getRoot().listFiles()[0];
    Files.write(new File(data, "attendees.json").toPath(), "[]".getBytes());
    // Reassigned so that stop shuts down this second server.
    server = Screens.backend(data.getPath());
    view(people, R.id.retry).performClick();
    Screens.settle();
    assertEquals(View.GONE, people.errorLayout.getVisibility());
    assertEquals(View.VISIBLE, people.mEmtpyContainer.getVisibility());
    // Adds an attendee straight through the backend's HTTP endpoint, bypassing the app, so the
    // next load finds a non-empty list.
    HttpURLConnection post = (HttpURLConnection) new URL(server.url() + "attendees").openConnection();
    post.setDoOutput(true);
    post.getOutputStream().write("{\"id\":\"n\",\"firstName\":\"Nia\",\"lastName\":\"Cole\",\"position\":\"Researcher\"}".getBytes());
    assertEquals(200, post.getResponseCode());
    // Signing up must create a session and reload the list, which then shows the posted position.
    view(people, R.id.sign_up_button).performClick();
    Screens.settle();
    assertNotNull(new FlowUtils(activity).session());
    assertEquals(View.GONE, people.mEmtpyContainer.getVisibility());
    assertTrue(texts(people).contains("Researcher"));
  }

  @Test
  public void sortByCompany() throws Exception {
    AttendeesHostFragment host = start();
    host.sortByView.performClick();
    ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // Entry 1 of the sort dialog selects company order; performItemClick goes through the list's
    // own item-click handling.
    shadowOf(choices).performItemClick(1);
    Screens.settle();
    List<String> texts = texts(host);
    // Sections are now keyed by company, so the first header letter comes from a company name.
    assertEquals("F", texts.get(1));
    // Keeping only "position, company" lines leaves the rows in display order. The first four must
    // be ordered by the company after the comma.
    texts.removeIf(text -> !text.contains(", "));
    assertEquals(List.of("Designer, Fjord Labs", "Marketing lead, Fjord Labs", "CTO, Kite Systems",
        "Product manager, Northwind"), texts.subList(0, 4));
  }

  @Test
  public void bookmarkAndNoteReachFavoritesAndNotes() throws Exception {
    AttendeesHostFragment host = start();
    ((AttendeeFragment) child(host)).mRecyclerView.getChildAt(1).performClick();
    AttendeeProfileFragment profile = (AttendeeProfileFragment) screen();
    assertTrue(texts(profile).containsAll(List.of("Kenji Mori", "CTO, Kite Systems")));
    view(profile, R.id.bookmark).performClick();
    ((EditText) view(profile, R.id.note)).setText("Ask about kites");
    // Going back must restore the host with its title and a working sort button.
    activity.getFragmentManager().popBackStackImmediate();
    host = (AttendeesHostFragment) screen();
    assertEquals("People", host.titleView.getText().toString());
    host.sortByView.performClick();
    assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    // The floating button leads to the favorites pager, where the bookmark is listed; its second
    // tab holds the note.
    host.mFab.performClick();
    FavoritesNotesPagerFragment favorites = (FavoritesNotesPagerFragment) screen();
    assertTrue(texts(favorites).contains("Kenji Mori"));
    ((ViewGroup) view(favorites, R.id.tab_layout)).getChildAt(1).performClick();
    Screens.settle();
    assertTrue(texts(favorites).contains("Ask about kites"));
    // The feature selector shows the recycler, and a click on the empty sliding space collapses
    // the panel.
    view(favorites, R.id.feature_selector).performClick();
    assertEquals(View.VISIBLE, view(favorites, R.id.recycler_view).getVisibility());
    view(favorites, R.id.sliding_space).performClick();
    assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, ((SlidingUpPanelLayout) view(favorites, R.id.sliding_layout)).getPanelState());
  }

  @Test
  public void searchFiltersByTextAndCompany() throws Exception {
    AttendeesHostFragment host = start();
    host.searchView.performClick();
    AttendeeFilteredListFragment search = (AttendeeFilteredListFragment) screen();
    ((EditText) view(search, R.id.search_text)).setText("la");
    Screens.settle();
    assertEquals(List.of("Lars Berg", "Designer, Fjord Labs", "Zoe Adams", "Marketing lead, Fjord Labs"),
        Screens.texts(view(search, R.id.recycler_view)));
    ((EditText) view(search, R.id.search_text)).setText("");
    ((Spinner) view(search, R.id.company_filter)).setSelection(3);
    Screens.settle();
    assertEquals(List.of("Maya Okafor", "Engineer, Northwind", "Ana Silva", "Product manager, Northwind"),
        Screens.texts(view(search, R.id.recycler_view)));
  }

  /**
   * Gives null when the fragment's view has no such id, which then fails at the caller's cast or
   * click.
   */
  private View view(Fragment fragment, int id) {
    return fragment.getView().findViewById(id);
  }
}
