// Stand-in for Android-Image-Cropper's CropImageView: shows a bitmap under a crop frame that a drag
// sets, and returns the part inside the frame.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
  private final Paint paint = new Paint();
  private Bitmap bitmap;
  private Rect cropRect;
  private float downX;
  private float downY;

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4);
    paint.setColor(Color.WHITE);
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    super.setImageBitmap(bitmap);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      downY = event.getY();
    }
    // Each drag draws a new frame from the press point to the finger, while the library's
    // CropImageView moves or resizes its frame by its edges and corners.
    RectF drag = new RectF(downX, downY, event.getX(), event.getY());
    Matrix toPhoto = new Matrix();
    getImageMatrix().invert(toPhoto);
    toPhoto.mapRect(drag);
    Rect rect = new Rect();
    drag.round(rect);
    if (bitmap != null && rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) && !rect.isEmpty()) {
      cropRect = rect;
      invalidate();
    }
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (cropRect != null) {
      RectF frame = new RectF(cropRect);
      getImageMatrix().mapRect(frame);
      canvas.drawRect(frame, paint);
    }
  }

  public Bitmap getCroppedImage() {
    if (bitmap == null) return null;
    return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
  }
}
