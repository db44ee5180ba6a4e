// Stand-in for Android-Image-Cropper's CropImageView: shows a bitmap and returns the part inside the crop rectangle.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
  private Bitmap bitmap;
  private Rect cropRect;

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    super.setImageBitmap(bitmap);
  }

  public void setCropRect(Rect rect) {
    cropRect = new Rect(rect);
    cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
  }

  public Bitmap getCroppedImage() {
    if (bitmap == null) return null;
    return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
  }
}
