// Stand-in for Timber: logs through android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
  private static final String TAG = "brivivel";

  public static void d(String message, Object... args) {
    // Logs every call, whereas Timber logs nothing until a Tree is planted.
    Log.d(TAG, String.format(message, args));
  }

  public static void e(Throwable t, String message, Object... args) {
    Log.e(TAG, String.format(message, args), t);
  }
}
