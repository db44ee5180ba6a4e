/*
 * Hosts the photo flow, opening the camera screen first and swapping camera and crop screens when
 * they call switchFragment.
 */
package com.brivivel.android.app.activities;

import android.app.Fragment;
import android.os.Bundle;

import com.brivivel.android.app.activities.base.BaseActivity;
import com.brivivel.android.app.fragments.camera.CropPhotoFragment;
import com.brivivel.android.app.fragments.camera.PhotoCameraFragment;
import com.brivivel.android.app.fragments.camera.PhotoFragmentManager;

public class PhotoActivity extends BaseActivity implements PhotoFragmentManager {

  public static final String EXTRA_PICK_IMAGE = "pick_image";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      // A missing pick_image extra means false.
      switchFragment(FragmentType.CAMERA,
          PhotoCameraFragment.createArguments(getIntent().getBooleanExtra(EXTRA_PICK_IMAGE, false)));
    }
  }

  @Override
  public void switchFragment(FragmentType type, Bundle arguments) {
    // Any type other than CAMERA yields the crop screen; the replace is not put on the back stack,
    // so Back leaves the activity.
    Fragment fragment = type == FragmentType.CAMERA ? new PhotoCameraFragment() : new CropPhotoFragment();
    fragment.setArguments(arguments);
    getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
  }
}
