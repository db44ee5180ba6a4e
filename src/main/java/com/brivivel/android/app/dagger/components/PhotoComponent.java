/*
 * Unscoped subcomponent that fills the camera screen's injected fields from the parent's bindings.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.fragments.camera.PhotoCameraFragment;

import dagger.Subcomponent;

@Subcomponent
public interface PhotoComponent {
  void inject(PhotoCameraFragment fragment);
}
