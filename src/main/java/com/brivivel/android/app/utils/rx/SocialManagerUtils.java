/*
 * Rx wrappers around social network sign-in. loginObservable requests login each time it is
 * subscribed to; it emits the network and then completes, or fails with an IllegalStateException
 * carrying the message. startSNcheckRoutine sends a network's name and access token to the
 * provider only when the check provider reports the token as new.
 */
package com.brivivel.android.app.utils.rx;

import android.app.Activity;

import com.androidsocialnetworks.lib.SocialNetwork;
import com.brivivel.android.app.providers.SocialCheckProvider;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public final class SocialManagerUtils {
  public static Observable<?> loginObservable(SocialNetwork network) {
    return Observable.<SocialNetwork>create(subscriber -> network.requestLogin(new SocialNetwork.LoginListener() {
      @Override
      public void onLoginSuccess() {
        subscriber.onNext(network);
        subscriber.onCompleted();
      }

      @Override
      public void onError(String message) {
        subscriber.onError(new IllegalStateException(message));
      }
    }));
  }

  public static Subscription startSNcheckRoutine(Activity activity, SocialNetwork network, SocialCheckProvider checks,
                         SocialProvider provider, ObjectMapper mapper) {
    if (!checks.isNew(network.getAccessToken())) return Subscriptions.empty();
    return provider.connect(mapper.createObjectNode().put("network", network.getName())
        .put("token", network.getAccessToken()))
        .subscribe(r -> { }, e -> Timber.e(e, "Social connection not sent"));
  }
}
