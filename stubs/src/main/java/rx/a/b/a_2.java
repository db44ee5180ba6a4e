// Stand-in for RxAndroid's AndroidSchedulers under its short name: a Scheduler on the main looper.
package rx.a.b;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class a_2 {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  public static Scheduler a() {
    return Schedulers.from(MAIN::post);
  }
}
