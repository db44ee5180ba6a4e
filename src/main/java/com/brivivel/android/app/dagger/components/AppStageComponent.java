package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.dagger.modules.AppModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Injects the screens of the event stage. Each AppStageInjectable screen has its inject here.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppStageComponent {
    PhotoComponent photoComponent();
}
