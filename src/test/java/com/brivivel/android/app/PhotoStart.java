package com.brivivel.android.app;

import android.app.Activity;

import com.brivivel.android.app.fragments.camera.PhotoCameraTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** README's start command (not a test): the camera screen, then the crop of a photo taken. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoCameraTest.JpegCamera.class)
public class PhotoStart {
  @Test
  public void start() throws Exception {
    Activity activity = PhotoCameraTest.start(true);
    Screens.settle();
    System.out.println("Camera screen:");
    Screens.show(activity, "target/photo.png");
    PhotoCameraTest.takePhoto(activity);
    System.out.println("Crop screen:");
    Screens.show(activity, "target/photo-crop.png");
  }
}
