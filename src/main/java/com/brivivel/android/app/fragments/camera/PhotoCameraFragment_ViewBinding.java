/*
 * Connects a PhotoCameraFragment to its camera layout. The constructor assigns all of the
 * fragment's view fields from source by resource id and registers four click listeners that
 * forward to the fragment's switch-camera, close, take-photo and pick-photo handlers. unbind nulls
 * each of those fields, removes the four listeners and throws if it is called again.
 */
package com.brivivel.android.app.fragments.camera;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.github.florent37.camerafragment.internal.ui.view.AspectFrameLayout;

public class PhotoCameraFragment_ViewBinding implements Unbinder {
  private PhotoCameraFragment target;

  private View view2131755545;

  private View view2131755547;

  private View view2131755546;

  private View view2131755544;

  public PhotoCameraFragment_ViewBinding(final PhotoCameraFragment target, View source) {
    this.target = target;

    View view;
    // switch_camera is both a field and a click target, so the view is fetched once and reused for
    // the typed field and the listener.
    view = c_2.a(source, R.id.switch_camera, "field 'switchCameraButton' and method 'onSwitchCameraClick'");
    target.switchCameraButton = c_2.c(view, R.id.switch_camera, "field 'switchCameraButton'", ImageButton.class);
    // Each listener's view is stored so unbind can later remove that listener from the same view.
    view2131755544 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onSwitchCameraClick();
      }
    });
    target.showHideGridToggle = c_2.b(source, R.id.grid, "field 'showHideGridToggle'", ToggleImageButton.class);
    target.flashModeToggle = c_2.b(source, R.id.flash_mode, "field 'flashModeToggle'", ToggleImageButton.class);
    target.guideGridView = c_2.a(source, R.id.camera_grid_view, "field 'guideGridView'");
    target.cameraViewContainer = c_2.b(source, R.id.camera_view_container, "field 'cameraViewContainer'", AspectFrameLayout.class);
    target.topBar = c_2.a(source, R.id.top_bar, "field 'topBar'");
    target.bottomBar = c_2.a(source, R.id.bottom_bar, "field 'bottomBar'");
    target.progressView = c_2.b(source, R.id.progress, "field 'progressView'", MaterialProgressView.class);
    view = c_2.a(source, R.id.close, "method 'onCloseClick'");
    view2131755545 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onCloseClick();
      }
    });
    view = c_2.a(source, R.id.take_photo, "method 'onTakePhoto'");
    view2131755546 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onTakePhoto();
      }
    });
    view = c_2.a(source, R.id.pick_photo, "method 'onPickPhotoClick'");
    view2131755547 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onPickPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCameraFragment target = this.target;
    // A cleared binding has target null, so calling unbind twice throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCameraButton = null;
    target.showHideGridToggle = null;
    target.flashModeToggle = null;
    target.guideGridView = null;
    target.cameraViewContainer = null;
    target.topBar = null;
    target.bottomBar = null;
    target.progressView = null;

    // Each listener holds the captured target, so removing all four releases the fragment from its
    // views.
    view2131755544.setOnClickListener(null);
    view2131755544 = null;
    view2131755545.setOnClickListener(null);
    view2131755545 = null;
    view2131755546.setOnClickListener(null);
    view2131755546 = null;
    view2131755547.setOnClickListener(null);
    view2131755547 = null;
  }
}
