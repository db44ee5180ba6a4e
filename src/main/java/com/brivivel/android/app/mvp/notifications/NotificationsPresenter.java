/*
 * Fetches unread counts from "notifications" on attach and tells the view whether anything is
 * unread. The response is read as a raw JsonNode, and a missing unreadNotifications or
 * unreadMessages field counts as 0 through path(...).asInt(). For example, a body holding only
 * unreadMessages 2 reports true. A failed request reports false.
 */
package com.brivivel.android.app.mvp.notifications;

import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.Backend;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationsPresenter extends BasePresenter<NotificationsPresenter.SimpleView> {

  public interface SimpleView {
    void hasNewNotificationsOrMessages(boolean value);
  }

  private final Backend backend;

  @Inject
  public NotificationsPresenter(Backend backend) {
    this.backend = backend;
  }

  @Override
  public void attachView(SimpleView view) {
    super.attachView(view);
    addSubscription(backend.get("notifications", new TypeReference<JsonNode>() {
    }).subscribe(counts -> this.view.hasNewNotificationsOrMessages(
        counts.path("unreadNotifications").asInt() + counts.path("unreadMessages").asInt() > 0),
        error -> {
          Timber.e(error, "Notifications not loaded");
          this.view.hasNewNotificationsOrMessages(false);
        }));
  }
}
