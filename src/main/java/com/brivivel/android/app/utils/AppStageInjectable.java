package com.brivivel.android.app.utils;

import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * A screen whose members the AppStageComponent injects when it attaches.
 */
public interface AppStageInjectable {
    void injectMembers(AppStageComponent component);
}
