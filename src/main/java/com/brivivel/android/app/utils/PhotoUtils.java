/*
 * Photo helpers: a permission check for taking a photo, a picker intent for any image type, and a
 * test of whether a URI points at an image.
 */
package com.brivivel.android.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.webkit.MimeTypeMap;

public final class PhotoUtils {

  public static boolean isAbleToTakePhoto(Context context) {
    return granted(context, Manifest.permission.CAMERA) && granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  public static Intent createPhotoChooserIntent() {
    return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
  }

  public static boolean isFileUri(Context context, Uri uri) {
    String type = context.getContentResolver().getType(uri);
    if (type == null) {
      type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }
    return type != null && type.startsWith("image/");
  }

  private static boolean granted(Context context, String permission) {
    return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
  }
}
