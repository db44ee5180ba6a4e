package com.brivivel.android.app;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.create_post.SendMessageFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/** Opens New post from MainActivity's left menu; prints what it shows and writes target/post.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostStart {
    @Test
    public void start() throws Exception {
        BackendServer server = Screens.backend(System.getProperty("data", "sample-data"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SendMessageFragmentTest.open(activity);
        Screens.settle();
        Screens.show(activity, "target/post.png");
        server.stop();
    }
}
