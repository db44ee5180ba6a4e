package com.brivivel.android.app.fragments.camera;

import android.os.Bundle;

/** Swaps the photo screens: the camera and the crop. */
public interface PhotoFragmentManager {

    enum FragmentType { CAMERA, CROP }

    void switchFragment(FragmentType type, Bundle arguments);
}
