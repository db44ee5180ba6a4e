/*
 * Redraws a Picasso image into a same-size bitmap as a rectangle with rounded corners, inset by
 * border pixels on each side. The corners and the inset margin stay transparent because nothing
 * else is drawn there.
 */
package com.brivivel.android.app.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation {
  private final int radius;
  private final int border;

  public RoundedTransformation(int radius, int border) {
    this.radius = radius;
    this.border = border;
  }

  @Override
  public Bitmap transform(Bitmap source) {
    Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    // For a 100x100 source with border 4, the shape spans 4 to 96 on both axes.
    new Canvas(result).drawRoundRect(new RectF(border, border, source.getWidth() - border,
        source.getHeight() - border), radius, radius, paint);
    source.recycle();
    return result;
  }

  @Override
  public String key() {
    // Radius and border are part of the key, so different settings are cached separately.
    return "rounded(" + radius + "," + border + ")";
  }
}
