/*
 * Shares one hub settings value with every caller through a BehaviorSubject. The subject starts
 * with null, so a subscriber first sees null and then the loaded settings; the presenters filter
 * the null out with RxUtils.notNull. The first getUpdates call starts the fetch, and later calls
 * reuse the subject without fetching. Only a failed fetch resets loading, so the next call
 * retries; after a success, no further fetch is made.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.Backend;
import com.fasterxml.jackson.core.type.TypeReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

@Singleton
public class HubSettingsReactiveDataset {
  private final BehaviorSubject<HubSettings> subject = BehaviorSubject.create((HubSettings) null);
  private final Backend backend;
  private boolean loading;

  @Inject
  public HubSettingsReactiveDataset(Backend backend) {
    this.backend = backend;
  }

  public Observable<HubSettings> getUpdates() {
    if (!loading) {
      loading = true;
      // The fetch subscription is not stored or tied to any caller, so unsubscribing from the
      // returned subject does not cancel it.
      backend.get("hub_settings", new TypeReference<HubSettings>() {
      }).subscribe(subject::onNext, error -> {
        loading = false;
        Timber.e(error, "Hub settings not loaded");
      });
    }
    return subject;
  }
}
