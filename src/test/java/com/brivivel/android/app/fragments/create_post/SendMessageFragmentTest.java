/*
 * Tests the new-post screen in MainActivity against a backend serving the sample data. setUp opens
 * the screen from the left menu before each test, and send taps the menu's send item and returns
 * what the backend stored under posts. Checkbox visibilities are compared as a digit string.
 * SocialNetwork.loginFails is shared static state that stop resets.
 */
package com.brivivel.android.app.fragments.create_post;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.*;
import android.view.View;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.brivivel.android.app.*;
import com.brivivel.android.app.activities.MainActivity;
import com.fasterxml.jackson.databind.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SendMessageFragmentTest {
  backend.BackendServer server;
  MainActivity main;
  SendMessageFragment f;

  /**
   * Finds the menu entry by its visible text, opens it, and waits until the message box is
   * prefilled, so callers start from a ready screen.
   */
  public static SendMessageFragment open(MainActivity activity) {
    activity.openLeftMenu();
    java.util.ArrayList<View> found = new java.util.ArrayList<>();
    activity.findViewById(R.id.left_menu).findViewsWithText(found, "New post", View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
    Screens.settle();
    SendMessageFragment f = (SendMessageFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    Screens.idleUntil(() -> f.mEditText.length() > 0);
    return f;
  }

  @Before
  public void setUp() throws Exception {
    server = Screens.backend("sample-data");
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    f = open(main);
  }

  @After
  public void stop() {
    server.stop();
    // Reset here because the static flag would otherwise make sign-in fail in every later test of
    // the same run.
    SocialNetwork.loginFails = false;
  }

  /**
   * Returns null when the backend holds no posts document, which the rules test uses to show that
   * nothing was sent.
   */
  JsonNode send() throws Exception {
    shadowOf(main).clickMenuItem(R.id.send_send_send);
    Screens.settle();
    return server.document("posts");
  }

  /**
   * Concatenates visibility codes, 0 for VISIBLE and 8 for GONE, so "0008" means the first three
   * boxes show and the fourth is hidden.
   */
  String boxes() {
    String s = "";
    for (View box : f.mSocialCheckboxes) s += box.getVisibility();
    return s;
  }

  @Test
  public void textPost() throws Exception {
    // Detaching and reattaching rebuilds the fragment's view, so the box check covers a recreated
    // view.
    main.getFragmentManager().beginTransaction().detach(f).commitNow();
    main.getFragmentManager().beginTransaction().attach(f).commitNow();
    Screens.settle();
    assertEquals("0008", boxes());
    // Text goes in front of the prefilled tags. The expected post keeps the tags, takes the @ word
    // as a mention, and lists only twitter from the single checked first box.
    f.mEditText.getText().insert(0, "Hi @anna");
    f.mSocialCheckboxes.get(0).setChecked(true);
    shadowOf(main).clickMenuItem(R.id.send_send_send);
    assertEquals(new ObjectMapper().readTree(("[{'message':'Hi @anna #brivivel #conf2027','photo':null,'mentions':['anna'],"
        + "'networks':['twitter'],'crossPosting':{'twitter':true,'facebook':false,'linkedin':false,'chatter':false}}]").replace('\'', '"')), send());
    // Posting to a network also records it under social_connections.
    assertEquals("twitter", server.document("social_connections").at("/0/network").asText());
  }

  @Test
  public void photoPost() throws Exception {
    f.mPhotoImageView.performClick();
    assertEquals(".activities.PhotoActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
    // Bypasses the real PhotoActivity by handing onActivityResult a file URI to a bundled PNG.
    Intent photo = new Intent().setData(Uri.fromFile(new File("src/main/res/drawable/ic_add_photo.png").getAbsoluteFile()));
    f.onActivityResult(1, Activity.RESULT_OK, photo);
    // 0 is View.VISIBLE. With a photo attached the third box hides too, giving "0088", and
    // deleting the photo restores "0008".
    Screens.idleUntil(() -> f.deleteImage.getVisibility() == 0);
    assertEquals("0088", boxes());
    f.deleteImage.performClick();
    Screens.settle();
    assertEquals("0008", boxes());
    f.onActivityResult(1, Activity.RESULT_OK, photo);
    // With a photo attached, empty text is still sent, unlike the text-only case in rules.
    f.mEditText.setText("");
    assertTrue(send().get(0).get("photo").asText().startsWith("iVBORw0KGgo"));
  }

  @Test
  public void rules() throws Exception {
    f.mEditText.setText("");
    // Empty text gives a toast and no posts document.
    assertNull(send());
    assertEquals("Write a message first.", ShadowToast.getTextOfLatestToast());
    // With no active network, an alert is shown instead.
    shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    assertNull(send());
    assertEquals("No internet connection.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // With sign-in forced to fail, checking a network box is undone and a toast explains why.
    SocialNetwork.loginFails = true;
    f.mSocialCheckboxes.get(1).setChecked(true);
    assertFalse(f.mSocialCheckboxes.get(1).isChecked());
    assertEquals("Network sign-in failed.", ShadowToast.getTextOfLatestToast());
  }
}
