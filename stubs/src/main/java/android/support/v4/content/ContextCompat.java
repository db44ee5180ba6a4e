// Stand-in for the support library's ContextCompat.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {
  public static Drawable getDrawable(Context context, int id) {
    return context.getDrawable(id);
  }
}
