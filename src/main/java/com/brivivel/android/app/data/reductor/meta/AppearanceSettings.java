/*
 * Turns an Appearance config into three ready ARGB color ints, held immutably.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.graphics.Color;

import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.utils.Utils;

public class AppearanceSettings {

  public static class Colors {
    private final int background;
    private final int text;
    private final int foreground;

    public Colors(int background, int text, int foreground) {
      this.background = background;
      this.text = text;
      this.foreground = foreground;
    }

    public static Colors of(Appearance appearance) {
      // Color.parseColor accepts forms like "#FF0000", giving 0xFFFF0000, and throws
      // IllegalArgumentException on text it cannot parse; the foreground is derived from the whole
      // appearance by Utils.
      return new Colors(Color.parseColor(appearance.backgroundColor),
          Color.parseColor(appearance.textColor), Utils.getForegroundColor(appearance));
    }

    public int background() {
      return background;
    }

    public int text() {
      return text;
    }

    public int foreground() {
      return foreground;
    }
  }
}
