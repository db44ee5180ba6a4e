/*
 * Drives the square-viewfinder photo screen and acts as the view half of a CameraPresenter. Each
 * lifecycle pair calls the presenter symmetrically. onAttach injects it, onStart and onStop attach
 * and detach this view, and onResume and onPause start and stop the preview. The presenter reports
 * camera, flash, grid and capture changes through the View callbacks. A captured or picked image
 * leaves through the host activity, cast to PhotoFragmentManager, which switches to the crop
 * screen. Permission requests and the gallery picker use request codes 64 and 62, which are
 * matched again in onRequestPermissionsResult and onActivityResult.
 */
package com.brivivel.android.app.fragments.camera;

import android.Manifest;
import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.mvp.camera.CameraPresenter;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.utils.PhotoUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.github.florent37.camerafragment.internal.ui.view.AspectFrameLayout;

import javax.inject.Inject;

public class PhotoCameraFragment extends Fragment implements CameraPresenter.View {

  /**
   * Argument key read in onViewCreated. createArguments is the only place shown that writes it.
   */
  private static final String ARG_PICK_IMAGE = "com.brivivel.android.app.fragments.camera.image_pick";

  @BindView(R.id.switch_camera) ImageButton switchCameraButton;
  @BindView(R.id.grid) ToggleImageButton showHideGridToggle;
  @BindView(R.id.flash_mode) ToggleImageButton flashModeToggle;
  @BindView(R.id.camera_grid_view) View guideGridView;
  @BindView(R.id.camera_view_container) AspectFrameLayout cameraViewContainer;
  @BindView(R.id.top_bar) View topBar;
  @BindView(R.id.bottom_bar) View bottomBar;
  @BindView(R.id.progress) MaterialProgressView progressView;

  @Inject CameraPresenter presenter;

  private PhotoFragmentManager fragmentManager;

  public static Bundle createArguments(boolean pickImage) {
    Bundle args = new Bundle();
    args.putBoolean(ARG_PICK_IMAGE, pickImage);
    return args;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host activity must implement PhotoFragmentManager or this cast throws. The reference is
    // cleared in onDetach so crop navigation stops after detachment.
    fragmentManager = (PhotoFragmentManager ) getActivity();
    BaseBrivivelApplication.getApp(context).getPhotoComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_take_photo, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);

    // The toggles report user changes straight to the presenter, which answers through
    // onGuideGridEnabled and onFlashStateUpdated.
    showHideGridToggle.setCheckStateListener(presenter::toggleGuideGrid);
    flashModeToggle.setCheckStateListener(presenter::toggleFlashMode);

    // getArguments must be non-null here, so the fragment needs arguments such as those from
    // createArguments.
    if (getArguments().getBoolean(ARG_PICK_IMAGE, false)) {
      // The flag is cleared in the arguments bundle itself, so a later onViewCreated for this
      // fragment does not open the picker again.
      getArguments().putBoolean(ARG_PICK_IMAGE, false);

      startImagePicker();
    }

    createSquareViewFinder();
  }

  /**
   * Sizes the bars so a square of the shorter screen side is left between them. For example, on a
   * 1080x1920 screen each bar is (1920-1080)/2 = 420 tall and the grid is 1080, and 420+1080+420
   * fills the 1920 height.
   */
  private void createSquareViewFinder() {
    Point screenSize = Utils.getScreenSize(getActivity());

    int minDimension = Math.min(screenSize.x, screenSize.y);
    int topBottomBarHeight = Math.abs(screenSize.x - screenSize.y) / 2;

    Utils.setViewHeight(topBar, topBottomBarHeight);
    Utils.setViewHeight(bottomBar, topBottomBarHeight);
    Utils.setViewHeight(guideGridView, minDimension);
  }

  @Override
  public void onStart() {
    super.onStart();

    presenter.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    // If the permissions are missing, the preview is not started and the user is asked for them
    // instead.
    if (PhotoUtils.isAbleToTakePhoto(getContext()))
      presenter.startCameraPreview();
    else
      requestPermissions();
  }

  @Override
  public void onPause() {
    super.onPause();

    presenter.stopCameraPreview();
  }

  @Override
  public void onStop() {
    super.onStop();

    presenter.detachView();
  }

  @Override
  public void onDetach() {
    super.onDetach();

    fragmentManager = null;
  }

  @Override
  public void onCameraViewUpdated(View cameraView, double aspectRatio, boolean frontCamera) {
    // A flip runs only when the button's rotation disagrees with the new camera's facing. The view
    // swap is delayed until the animation ends so both changes appear together.
    if (needCameraButtonSwitch(frontCamera)) {
      Animator flipAnimator = AnimationUtils.flip(switchCameraButton, !frontCamera).setDuration(500);
      flipAnimator.addListener(new AnimationUtils.CommonAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          PhotoCameraFragment.this.switchCameraView(cameraView, aspectRatio, frontCamera);
        }
      });
      flipAnimator.start();
    } else {
      switchCameraView(cameraView, aspectRatio, frontCamera);
    }
  }

  private boolean needCameraButtonSwitch(boolean frontCamera) {
    // An empty container means this is the first camera view, so no flip is animated for it.
    if (cameraViewContainer.getChildCount() == 0)
      return false;

    // The front camera expects a non-zero rotation and the back camera expects zero. For example,
    // front=true with rotation 0 returns true.
    return (frontCamera && switchCameraButton.getRotationY() == 0) ||
        (!frontCamera && switchCameraButton.getRotationY() != 0);
  }

  private void switchCameraView(View cameraView, double aspectRatio, boolean frontCamera) {
    // Any previous preview is removed first, so the container holds only the current camera view.
    cameraViewContainer.removeAllViews();
    cameraViewContainer.addView(cameraView);
    cameraViewContainer.setAspectRatio(aspectRatio);

    if (frontCamera)
      switchCameraButton.setRotationY(180);
  }

  @Override
  public void onFlashStateUpdated(CameraPresenter.CameraFlashState state) {
    switch (state) {
      case UNAVAILABLE:
        // This returns before the show call at the end, so an unavailable flash stays hidden.
        flashModeToggle.hide();
        return;
      case AVAILABLE:
        flashModeToggle.setChecked(false);
      break;
      case IN_USE:
        flashModeToggle.setChecked(true);
      break;
    }

    flashModeToggle.show();
  }

  @Override
  public void onGuideGridEnabled(boolean enabled) {
    guideGridView.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    showHideGridToggle.setChecked(enabled);
  }

  @Override
  public void onFrontCamera(boolean frontFacing) {
    switchCameraButton.setVisibility(frontFacing ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void onPhotoCaptured(Uri fileUri) {
    // Hides the spinner that onTakePhoto showed when the capture started.
    progressView.hide();
    // true marks the image as taken by the camera. Picked images pass false in onActivityResult.
    startCropFragment(fileUri, true);
  }

  private void startCropFragment(Uri fileUri, boolean fromCamera) {
    // After onDetach the manager is null and the switch is skipped.
    if (fragmentManager != null)
      fragmentManager.switchFragment(PhotoFragmentManager.FragmentType.CROP, CropPhotoFragment.createArguments(fileUri, fromCamera));
  }

  @OnClick(R.id.close)
  public void onCloseClick() {
    getActivity().finish();
  }

  @OnClick(R.id.take_photo)
  public void onTakePhoto() {
    if (PhotoUtils.isAbleToTakePhoto(getContext())) {
      presenter.takePhoto();
      progressView.show();
    } else
      requestPermissions();
  }

  private void requestPermissions() {
    // Before API 23 this returns without asking, since the rationale check and runtime permission
    // requests need API 23.
    if (!Utils.isAtLeastM())
      return;

    if (shouldShowRationale()) {
      AlertDialog.Builder requestPermissionsDialog = new AlertDialog.Builder(getActivity());
      requestPermissionsDialog.setTitle(R.string.permissions_rationale_take_photo_title);
      // Both "not now" and dismissing the dialog lead here, because the negative button only
      // cancels the dialog.
      requestPermissionsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          Utils.showPermissionError(getActivity());
        }
      });

      requestPermissionsDialog.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
        }
      });

      StringBuilder messageBuilder = new StringBuilder();
      messageBuilder.append(getString(R.string.camera));
      messageBuilder.append("\n");
      messageBuilder.append(getString(R.string.permissions_rationale_camera));
      messageBuilder.append("\n");
      messageBuilder.append(getString(R.string.storage));
      messageBuilder.append("\n");
      messageBuilder.append(getString(R.string.permissions_rationale_storage));

      requestPermissionsDialog.setMessage(messageBuilder.toString());
      requestPermissionsDialog.setPositiveButton(R.string.allow,
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            requestCameraAndStoragePermissions();
          }
        });

      requestPermissionsDialog.show();
    } else {
      requestCameraAndStoragePermissions();
    }
  }

  final void requestCameraAndStoragePermissions() {
    String[] permissions = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    };
    // 64 is checked again in onRequestPermissionsResult.
    requestPermissions(permissions, 64);
  }

  @TargetApi(23)
  private boolean shouldShowRationale() {
    return shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
      shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @OnClick(R.id.switch_camera)
  public void onSwitchCameraClick() {
    presenter.switchCamera();
  }

  @OnClick(R.id.pick_photo)
  public void onPickPhotoClick() {
    startImagePicker();
  }

  private void startImagePicker() {
    startActivityForResult(
      Intent.createChooser(PhotoUtils.createPhotoChooserIntent(),
        getActivity().getString(R.string.select_picture)), 62);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The grant array is not read. Instead, the whole permission state is checked again, so an
    // error is shown whenever photos still cannot be taken after any answer.
    if (requestCode == 64 &&
      !PhotoUtils.isAbleToTakePhoto(getContext())) {
      Utils.showPermissionError(getContext());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 62 &&
      resultCode == Activity.RESULT_OK) {
      // Only URIs that PhotoUtils accepts as files go on to cropping. Anything else produces an
      // incorrect-file-type alert.
      if (PhotoUtils.isFileUri(getContext(), data.getData()))
        startCropFragment(data.getData(), false);
      else
        Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.alert_incorrect_file_type));
    }
  }

}
