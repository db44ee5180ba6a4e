/*
 * Holds the attached view and the subscriptions a presenter adds. detachView cancels them all and
 * drops the view, so callbacks registered through addSubscription stop before view becomes null.
 */
package com.brivivel.android.app.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V> {
  protected V view;
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  public void attachView(V view) {
    this.view = view;
  }

  public void detachView() {
    // clear() rather than unsubscribe() leaves the composite usable, so a later attachView can add
    // subscriptions again.
    subscriptions.clear();
    view = null;
  }

  protected void addSubscription(Subscription subscription) {
    subscriptions.add(subscription);
  }
}
