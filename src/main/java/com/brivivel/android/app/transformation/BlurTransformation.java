package com.brivivel.android.app.transformation;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Box blur: each pixel becomes the mean of its neighbours within RADIUS, across and then down.
 */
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
        Bitmap result = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        source.recycle();
        return result;
    }

    /** Blurs lines of n pixels, step apart within a line; line l starts at l * lineStep. */
    private static void blur(int[] pixels, int n, int lines, int step, int lineStep) {
        int[] line = new int[n];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < n; i++) {
                line[i] = pixels[l * lineStep + i * step];
            }
            for (int i = 0; i < n; i++) {
                int[] sum = new int[4];
                int from = Math.max(0, i - RADIUS);
                int to = Math.min(n - 1, i + RADIUS);
                for (int k = from; k <= to; k++) {
                    for (int c = 0; c < 4; c++) {
                        sum[c] += line[k] >>> (c * 8) & 0xFF;
                    }
                }
                int pixel = 0;
                for (int c = 0; c < 4; c++) {
                    pixel |= sum[c] / (to - from + 1) << (c * 8);
                }
                pixels[l * lineStep + i * step] = pixel;
            }
        }
    }

    @Override
    public String key() {
        return "blur(" + RADIUS + ")";
    }
}
