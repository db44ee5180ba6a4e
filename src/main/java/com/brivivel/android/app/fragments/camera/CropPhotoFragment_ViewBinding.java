/*
 * Connects a CropPhotoFragment to its layout. The crop image view and the progress view are
 * assigned to the fragment's fields. Clicks on retake_button call onRetakePhoto, and clicks on
 * attach_button call onPhotoOk. unbind clears both fields, removes both listeners and throws if it
 * is called a second time.
 */
package com.brivivel.android.app.fragments.camera;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropPhotoFragment_ViewBinding implements Unbinder {
  private CropPhotoFragment target;

  /**
   * The retake and attach views are held in two fields so unbind can detach each listener on its
   * own.
   */
  private View view2131755510;

  private View view2131755511;

  public CropPhotoFragment_ViewBinding(final CropPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.cropImageView = c_2.b(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
    target.progressView = c_2.b(source, R.id.progress, "field 'progressView'", MaterialProgressView.class);
    view = c_2.a(source, R.id.retake_button, "method 'onRetakePhoto'");
    view2131755510 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onRetakePhoto();
      }
    });
    view = c_2.a(source, R.id.attach_button, "method 'onPhotoOk'");
    view2131755511 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onPhotoOk();
      }
    });
  }

  @Override
  public void unbind() {
    CropPhotoFragment target = this.target;
    // target is null only after an earlier unbind, so repeating the call fails here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;
    target.progressView = null;

    // Both listeners capture target, so each is removed before its view reference is dropped.
    view2131755510.setOnClickListener(null);
    view2131755510 = null;
    view2131755511.setOnClickListener(null);
    view2131755511 = null;
  }
}
