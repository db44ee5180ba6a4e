/*
 * Builds the app-wide Dagger component once in onCreate and exposes it to screens, which reach it
 * from any Context through getApp.
 */
package com.brivivel.android.app;

import android.app.Application;
import android.content.Context;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.dagger.components.DaggerAppStageComponent;
import com.brivivel.android.app.dagger.components.PhotoComponent;
import com.brivivel.android.app.dagger.modules.AppModule;

public class BaseBrivivelApplication extends Application {

  private AppStageComponent appStageComponent;

  public static BaseBrivivelApplication getApp(Context context) {
    return (BaseBrivivelApplication) context.getApplicationContext();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // AppModule receives the Application, so its provided Context outlives any activity.
    appStageComponent = DaggerAppStageComponent.builder().appModule(new AppModule(this)).build();
  }

  public AppStageComponent getAppStageComponent() {
    return appStageComponent;
  }

  public PhotoComponent getPhotoComponent() {
    // Each call asks the component for a fresh PhotoComponent that shares its singletons.
    return appStageComponent.photoComponent();
  }
}
