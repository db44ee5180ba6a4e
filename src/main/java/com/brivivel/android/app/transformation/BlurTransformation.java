/*
 * A box blur for Picasso images: each channel, alpha included, is averaged over a window of up to
 * 17 pixels, first along rows, then along columns.
 */
package com.brivivel.android.app.transformation;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {
  private static final int RADIUS = 8;

  @Override
  public Bitmap transform(Bitmap source) {
    int w = source.getWidth();
    int h = source.getHeight();
    int[] pixels = new int[w * h];
    source.getPixels(pixels, 0, w, 0, 0, w, h);
    blur(pixels, w, h, 1, w);
    blur(pixels, h, w, w, 1);
    source.recycle();
    return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
  }

  private static void blur(int[] pixels, int n, int lines, int step, int lineStep) {
    // The line is copied first so that each average uses unblurred values, not ones already
    // written back.
    int[] line = new int[n];
    for (int l = 0; l < lines; l++) {
      for (int i = 0; i < n; i++) {
        line[i] = pixels[l * lineStep + i * step];
      }
      for (int i = 0; i < n; i++) {
        // The window is clipped at the ends: at i = 0 with RADIUS 8 it spans 0..8, so nine pixels
        // are averaged.
        int from = Math.max(0, i - RADIUS), to = Math.min(n - 1, i + RADIUS), pixel = 0;
        for (int shift = 0; shift < 32; shift += 8) {
          int sum = 0;
          for (int k = from; k <= to; k++) {
            sum += line[k] >>> shift & 0xFF;
          }
          pixel |= sum / (to - from + 1) << shift;
        }
        pixels[l * lineStep + i * step] = pixel;
      }
    }
  }

  @Override
  public String key() {
    return "blur";
  }
}
