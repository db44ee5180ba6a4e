package com.brivivel.android.app.fragments.create_post;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidsocialnetworks.lib.d_2;
import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SendMessageFragmentTest {
    BackendServer server;
    MainActivity activity;
    SendMessageFragment f;

    /** Opens New post from the left menu and waits for the hub's hashtags. */
    public static SendMessageFragment open(MainActivity activity) {
        activity.openLeftMenu();
        ViewGroup menu = activity.findViewById(R.id.left_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().equals(activity.getString(R.string.timeline_new_post))) {
                menu.getChildAt(i).performClick();
            }
        }
        Screens.idleUntil(() -> activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof SendMessageFragment);
        SendMessageFragment f = (SendMessageFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        Screens.idleUntil(() -> f.mEditText.length() > 0);
        return f;
    }

    @Before
    public void setUp() throws Exception {
        server = Screens.backend("sample-data");
        d_2.loginFails = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        f = open(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    JsonNode posted(String path) throws Exception {
        Screens.settle();
        return server.document(path);
    }

    void send() {
        shadowOf(activity).clickMenuItem(R.id.send_send_send);
    }

    @Test
    public void textPostWithMentionAndTwitterReachesBackend() throws Exception {
        assertEquals(" #brivivel #conf2027", f.mEditText.getText().toString());
        activity.getFragmentManager().beginTransaction().detach(f).commitNow();
        activity.getFragmentManager().beginTransaction().attach(f).commitNow();
        Screens.settle();
        assertEquals(" #brivivel #conf2027", f.mEditText.getText().toString());
        int[] shown = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < 4; i++) assertEquals(shown[i], f.mSocialCheckboxes.get(i).getVisibility());

        f.mEditText.getText().insert(0, "Hi @anna");
        f.mSocialCheckboxes.get(0).setChecked(true);
        assertEquals("twitter", posted("social_connections").get(0).get("network").asText());
        send();
        send();
        JsonNode posts = posted("posts");
        assertEquals(1, posts.size());
        JsonNode post = posts.get(0);
        assertEquals("Hi @anna #brivivel #conf2027", post.get("message").asText());
        assertEquals("[\"anna\"]", post.get("mentions").toString());
        assertEquals("[\"twitter\"]", post.get("networks").toString());
        assertTrue(post.get("crossPosting").get("twitter").asBoolean());
        assertFalse(post.get("crossPosting").get("facebook").asBoolean());
    }

    @Test
    public void photoPost() throws Exception {
        f.mPhotoImageView.performClick();
        assertEquals("com.brivivel.android.app.activities.PhotoActivity",
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent result = new Intent().setData(Uri.fromFile(file));
        f.onActivityResult(1, Activity.RESULT_OK, result);
        Screens.idleUntil(() -> f.deleteImage.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.mSocialCheckboxes.get(2).getVisibility());
        f.deleteImage.performClick();
        Screens.settle();
        assertEquals(View.VISIBLE, f.mSocialCheckboxes.get(2).getVisibility());
        f.onActivityResult(1, Activity.RESULT_OK, result);
        f.mEditText.setText("");
        send();
        JsonNode post = posted("posts").get(0);
        assertEquals("", post.get("message").asText());
        assertEquals(Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP), post.get("photo").asText());
    }

    @Test
    public void emptyOfflineAndFailedSignInSendNothing() throws Exception {
        f.mEditText.setText("");
        send();
        Screens.settle();
        assertEquals(activity.getString(R.string.message_is_empty), ShadowToast.getTextOfLatestToast());

        f.mEditText.setText("Hi");
        shadowOf((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        send();
        assertEquals(activity.getString(R.string.no_internet_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        d_2.loginFails = true;
        f.mSocialCheckboxes.get(1).setChecked(true);
        assertFalse(f.mSocialCheckboxes.get(1).isChecked());
        assertEquals(activity.getString(R.string.can_not_connect_to_sn), ShadowToast.getTextOfLatestToast());
        assertNull(posted("posts"));
        assertNull(server.document("social_connections"));
    }
}
