package com.brivivel.android.app;

import com.brivivel.android.app.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The app's start, run by the README's start command: MainActivity against the backend stand-in
 * serving the data folder -Ddata names. Prints what the screen shows and writes target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainStart {
  @Test
  public void start() throws Exception {
    BackendServer server = Screens.backend(System.getProperty("data", "sample-data"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Screens.settle();
    Screens.show(activity, "target/main.png");
    server.stop();
  }
}
