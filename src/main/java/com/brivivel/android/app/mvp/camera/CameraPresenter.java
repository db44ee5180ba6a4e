/*
 * Runs a camera screen on the android.hardware.Camera API. It reports whether a front camera
 * exists, opens the selected camera with a preview surface, toggles flash and a guide grid, and
 * saves captured photos to app storage. toggleFlashMode and takePhoto use the open camera, so they
 * need startCameraPreview to have run first. stopCameraPreview releases the camera and returns
 * early when none is open. cameraId, flashOn and guideGrid stay in the presenter across detach and
 * are applied again on the next start or attach.
 */
package com.brivivel.android.app.mvp.camera;

import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CameraPresenter {

  public interface View {
    void onCameraViewUpdated(android.view.View cameraView, double aspectRatio, boolean frontCamera);

    void onFlashStateUpdated(CameraFlashState state);

    void onGuideGridEnabled(boolean enabled);

    void onFrontCamera(boolean frontFacing);

    void onPhotoCaptured(Uri fileUri);
  }

  public enum CameraFlashState { UNAVAILABLE, AVAILABLE, IN_USE }

  private final Context context;
  private View view;
  private Camera camera;
  /**
   * Index passed to Camera.open; starts at 0 and is advanced cyclically by switchCamera.
   */
  private int cameraId;
  private boolean flashOn;
  private boolean guideGrid;

  @Inject
  public CameraPresenter(Context context) {
    this.context = context;
  }

  public void attachView(View view) {
    this.view = view;
    view.onGuideGridEnabled(guideGrid);
    boolean front = false;
    // ORs over every camera, so a single front-facing camera is enough to report true.
    for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
      front |= info(id).facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
    view.onFrontCamera(front);
  }

  public void detachView() {
    view = null;
  }

  public void startCameraPreview() {
    Camera.CameraInfo info = info(cameraId);
    boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    camera = Camera.open(cameraId);
    // The front camera's orientation is mirrored. For example, a sensor orientation of 270 gives
    // (360 - 270) % 360 = 90, and 0 gives 0 rather than 360.
    camera.setDisplayOrientation(front ? (360 - info.orientation) % 360 : info.orientation);
    Camera.Parameters parameters = camera.getParameters();
    // Sets the rotation recorded for captured pictures to the sensor orientation, independently of
    // the display orientation set above.
    parameters.setRotation(info.orientation);
    camera.setParameters(parameters);
    SurfaceView preview = new SurfaceView(context);
    preview.getHolder().addCallback(new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(SurfaceHolder holder) {
      }

      @Override
      public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
          // The preview attaches only once the surface reports its size; camera may already be
          // null if stopCameraPreview ran first.
          if (camera != null) {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
          }
        } catch (IOException e) {
          Timber.e(e, "Camera preview failed");
        }
      }

      @Override
      public void surfaceDestroyed(SurfaceHolder holder) {
      }
    });
    Camera.Size size = parameters.getPreviewSize();
    // The aspect ratio is height over width; for example, a 1920x1080 preview size gives 1080 /
    // 1920 = 0.5625.
    view.onCameraViewUpdated(preview, (double) size.height / size.width, front);
    updateFlash();
  }

  public void stopCameraPreview() {
    if (camera == null) return;
    camera.stopPreview();
    camera.release();
    camera = null;
  }

  public void switchCamera() {
    stopCameraPreview();
    // Wraps around: with two cameras, id 1 goes back to 0.
    cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
    startCameraPreview();
  }

  public void toggleFlashMode(boolean on) {
    flashOn = on;
    updateFlash();
  }

  public void toggleGuideGrid(boolean enabled) {
    guideGrid = enabled;
    view.onGuideGridEnabled(enabled);
  }

  public void takePhoto() {
    // The name comes from the current millisecond time, and files accumulate in getFilesDir.
    File file = new File(context.getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    // The JPEG bytes are written on the io scheduler and the Uri is delivered on the main thread.
    // The view null check covers a detach that happens during the write.
    camera.takePicture(null, null, (data, shot) -> Observable.fromCallable(() -> {
      try (OutputStream out = new FileOutputStream(file)) {
        out.write(data);
      }
      return Uri.fromFile(file);
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(uri -> {
      if (view != null) view.onPhotoCaptured(uri);
    }, e -> Timber.e(e, "Photo not saved")));
  }

  private void updateFlash() {
    Camera.Parameters parameters = camera.getParameters();
    List<String> modes = parameters.getSupportedFlashModes();
    // Reports UNAVAILABLE when the camera lists no flash modes or lacks FLASH_MODE_ON. flashOn
    // stays as set, so it applies again after switching to a camera that has a flash.
    if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_ON)) {
      view.onFlashStateUpdated(CameraFlashState.UNAVAILABLE);
      return;
    }
    parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
    camera.setParameters(parameters);
    view.onFlashStateUpdated(flashOn ? CameraFlashState.IN_USE : CameraFlashState.AVAILABLE);
  }

  private static Camera.CameraInfo info(int id) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(id, info);
    return info;
  }
}
