// Stand-in for the event platform's sign-in, a service that can't be had here: signs the user in
// at once with a local session token.
package signin;

import android.content.Context;

import rx.Observable;

public final class SignInService {
  public static Observable<String> signIn(Context context) {
    return Observable.just("session-" + System.nanoTime());
  }
}
