// Stand-in for Timber under its short name: logs through android.util.Log.
package f.a;

import android.util.Log;

public final class a_2 {
  private static final String TAG = "brivivel";

  public static void a(String message, Object... args) {
    Log.d(TAG, String.format(message, args));
  }

  public static void a(Throwable t, String message, Object... args) {
    Log.e(TAG, String.format(message, args), t);
  }
}
