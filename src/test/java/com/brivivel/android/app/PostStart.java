package com.brivivel.android.app;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.create_post.SendMessageFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostStart {
  @Test
  public void start() throws Exception {
    backend.BackendServer server = Screens.backend(System.getProperty("data", "sample-data"));
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    SendMessageFragmentTest.open(activity);
    Screens.show(activity, "target/post.png");
    server.stop();
  }
}
