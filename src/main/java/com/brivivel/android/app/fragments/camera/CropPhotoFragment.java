/*
 * Crop step of the photo flow: loads the image at the given URI, lets the user crop it, saves the
 * crop as a JPEG in app storage and returns its file URI to the calling activity. Retake goes back
 * to the camera screen, deleting a photo the camera just took. Decoding and saving run on the io
 * scheduler while a progress view shows.
 */
package com.brivivel.android.app.fragments.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CropPhotoFragment extends BaseAppFragment {

  private static final String ARG_URI = "uri";
  private static final String ARG_FROM_CAMERA = "from_camera";

  CropImageView cropImageView;
  MaterialProgressView progressView;

  public static Bundle createArguments(Uri uri, boolean fromCamera) {
    Bundle args = new Bundle();
    args.putParcelable(ARG_URI, uri);
    args.putBoolean(ARG_FROM_CAMERA, fromCamera);
    return args;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_crop_photo;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Uri uri = getArguments().getParcelable(ARG_URI);
    inBackground(() -> {
      // try-with-resources closes the stream after decoding, also on failure.
      try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
        return BitmapFactory.decodeStream(in);
      }
    }, cropImageView::setImageBitmap);
  }

  public void onRetakePhoto() {
    // Only a camera shot is deleted; a picked image stays where it is.
    if (getArguments().getBoolean(ARG_FROM_CAMERA)) {
      new File(((Uri) getArguments().getParcelable(ARG_URI)).getPath()).delete();
    }
    ((PhotoFragmentManager) getActivity()).switchFragment(PhotoFragmentManager.FragmentType.CAMERA,
        PhotoCameraFragment.createArguments(false));
  }

  public void onPhotoOk() {
    // The crop is taken on the main thread, before the background work starts.
    Bitmap crop = cropImageView.getCroppedImage();
    // The millisecond timestamp gives each save its own file name.
    File file = new File(getActivity().getFilesDir(), "crop_" + System.currentTimeMillis() + ".jpg");
    inBackground(() -> {
      try (OutputStream out = new FileOutputStream(file)) {
        crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      return Uri.fromFile(file);
    }, uri -> {
      getActivity().setResult(Activity.RESULT_OK, new Intent().setData(uri));
      getActivity().finish();
    });
  }

  private <T> void inBackground(Callable<T> work, Action1<T> done) {
    progressView.show();
    // doOnTerminate hides progress after success or error; errors are only logged and done is not
    // called, so the screen stays open. The subscription ends with the view.
    addSubscription(Observable.fromCallable(work).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(progressView::hide)
        .subscribe(done, e -> Timber.e(e, "Photo failed")));
  }
}
