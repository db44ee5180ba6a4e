/*
 * Each method starts the app against a backend over the directory named by the system property
 * "data" (default "sample-data"), brings up one screen and saves its screenshot under target/.
 * Native graphics mode lets drawing produce real pixels.
 */
package com.brivivel.android.app;

import android.app.Activity;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.camera.PhotoCameraTest;
import com.brivivel.android.app.fragments.create_post.SendMessageFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's start commands (not tests: `mvn test` leaves them out). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoCameraTest.JpegCamera.class)
public class Starts {
  private static MainActivity main() throws Exception {
    // The backend URL is stored before the activity is built.
    Screens.backend(System.getProperty("data", "sample-data"));
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test
  public void people() throws Exception {
    MainActivity activity = main();
    Screens.settle();
    Screens.show(activity, "target/main.png");
  }

  @Test
  public void newPost() throws Exception {
    MainActivity activity = main();
    SendMessageFragmentTest.open(activity);
    Screens.show(activity, "target/post.png");
  }

  @Test
  public void camera() throws Exception {
    Activity activity = PhotoCameraTest.start(true);
    Screens.settle();
    Screens.show(activity, "target/photo.png");
    // The camera screen is saved both before and after the photo is taken.
    PhotoCameraTest.takePhoto(activity);
    Screens.show(activity, "target/photo-crop.png");
  }
}
