/*
 * Exercises PhotoActivity against Robolectric's camera shadows. start registers a back and a front
 * camera, removes the front camera's flash modes, optionally grants permissions and launches the
 * activity. The JpegCamera shadow makes every capture deliver a small fixed JPEG, and takePhoto
 * waits for it to reach the crop view. The tests then cover cropping, the permission refusal
 * paths, file-type checking, the grid and flash toggles, and camera switching. Native graphics
 * mode makes bitmaps hold real pixels, which the JPEG round trip and the cropped-size checks
 * depend on.
 */
package com.brivivel.android.app.fragments.camera;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.activities.PhotoActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoCameraTest.JpegCamera.class)
public class PhotoCameraTest {

  @Implements(Camera.class)
  public static class JpegCamera extends ShadowCamera {
    @Implementation
    protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
      photo.eraseColor(0xFFFF9800);
      photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
      jpeg.onPictureTaken(out.toByteArray(), null);
    }
  }

  public static Activity start(boolean granted) {
    // Camera ids 0 and 1 get facing values 0 and 1, the platform's back and front constants.
    for (int id = 0; id < 2; id++) {
      Camera.CameraInfo info = new Camera.CameraInfo();
      info.facing = id;
      ShadowCamera.addCameraInfo(id, info);
    }
    // Gives the front camera an empty flash-mode list, so the flash control can be checked as GONE
    // after a switch.
    Camera front = Camera.open(1);
    shadowOf(front.getParameters()).setSupportedFlashModes();
    front.release();
    // Granting is skipped when false so that the permission request path can be tested.
    if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, "android.permission.WRITE_EXTERNAL_STORAGE");
    return Robolectric.buildActivity(PhotoActivity.class).setup().get();
  }

  public static CropImageView takePhoto(Activity activity) {
    click(activity, R.id.take_photo);
    // Waits until the crop view exists and holds a drawable; the null check comes first so the
    // cast cannot fail before the view is added.
    Screens.idleUntil(() -> activity.findViewById(R.id.crop_image_view) != null
        && ((CropImageView) activity.findViewById(R.id.crop_image_view)).getDrawable() != null);
    return activity.findViewById(R.id.crop_image_view);
  }

  /**
   * Returns the clicked view for chained checks; idling the main looper runs the tasks the click
   * posted before anything is asserted.
   */
  static View click(Activity activity, int id) {
    View view = activity.findViewById(id);
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return view;
  }

  /**
   * True when the view's drawable state includes state_checked, which works for any view that
   * reflects a checked state.
   */
  static boolean checked(View view) {
    return IntStream.of(view.getDrawableState()).anyMatch(s -> s == android.R.attr.state_checked);
  }

  @Test
  public void takenPhotoIsShownForCroppingAndAttachReturnsCropUri() throws Exception {
    Activity activity = start(true);
    CropImageView crop = takePhoto(activity);
    assertEquals(40, ((BitmapDrawable) crop.getDrawable()).getBitmap().getWidth());
    // Maps image points (10,5) and (50,40) into view coordinates, so the drag lands on the photo
    // at whatever scale the crop view uses.
    float[] drag = {10, 5, 50, 40};
    crop.getImageMatrix().mapPoints(drag);
    crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, drag[0], drag[1], 0));
    crop.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, drag[2], drag[3], 0));
    click(activity, R.id.attach_button);
    // Attach finishes the activity with RESULT_OK and a file URI to the saved crop, which is read
    // back with BitmapFactory.
    Screens.idleUntil(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(shadowOf(activity).getResultIntent().getData().getPath()));
    // The expected 30 by 25 equals the 40 by 30 photo less the drag's start offset of 10 and 5.
    assertEquals(30, saved.getWidth());
    assertEquals(25, saved.getHeight());
  }

  @Test
  public void refusalOrRationaleShowPermissionError() {
    Activity activity = start(false);
    // Delivers a result for the intent the activity started for a result while no permission is
    // granted, which must produce the permission error toast.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    String error = activity.getString(R.string.permissions_error);
    assertEquals(error, ShadowToast.getTextOfLatestToast());
    // Resets the toasts so the second error check cannot pass on the first toast.
    ShadowToast.reset();

    // With the rationale flag set, a second start shows the rationale dialog instead, and
    // declining it leads to the same error.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
    start(false);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(activity.getString(R.string.permissions_rationale_take_photo_title), shadowOf(dialog).getTitle());
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(error, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void gridFlashSwitchCameraAndPickedNonImage() {
    Activity activity = start(true);
    click(activity, R.id.pick_photo);
    Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
    // A picked file that is not an image is refused with the incorrect-file-type alert.
    shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/notes.txt")));
    assertEquals(activity.getString(R.string.alert_incorrect_file_type), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    View grid = activity.findViewById(R.id.camera_grid_view);
    assertEquals(View.INVISIBLE, grid.getVisibility());
    // The grid overlay toggles between INVISIBLE and VISIBLE along with the button's checked
    // state.
    assertTrue(checked(click(activity, R.id.grid)));
    assertEquals(View.VISIBLE, grid.getVisibility());
    click(activity, R.id.grid);
    assertEquals(View.INVISIBLE, grid.getVisibility());

    View flash = activity.findViewById(R.id.flash_mode);
    assertEquals(View.VISIBLE, flash.getVisibility());
    // On the back camera the flash control starts visible and unchecked, and becomes checked after
    // one click.
    assertTrue(!checked(flash) && checked(click(activity, R.id.flash_mode)));

    // Switching opens camera 1, the front one, whose empty flash list hides the flash control. The
    // button then animates to a 180-degree Y rotation.
    View switchButton = click(activity, R.id.switch_camera);
    assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    assertEquals(View.GONE, flash.getVisibility());
    Screens.idleUntil(() -> switchButton.getRotationY() == 180);
  }
}
