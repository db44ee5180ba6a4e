// Stand-in for the support library's ContextCompat under its short name.
package android.support.v4.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
  public static Drawable a(Context context, int id) {
    return context.getDrawable(id);
  }
}
