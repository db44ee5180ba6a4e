// Stand-in for the event platform's sign-in, a service that can't be had here: signs the user in
// at once with a local session token, unless a test sets refuses.
package signin;

import android.content.Context;

import rx.Observable;

public final class SignInService {
  public static boolean refuses;

  public static Observable<String> signIn(Context context) {
    if (refuses) {
      return Observable.error(new IllegalStateException("sign-in refused"));
    }
    return Observable.just("session-" + System.nanoTime());
  }
}
