package com.brivivel.android.app;

import static com.brivivel.android.app.widget.ExpandablePanelTest.contentHeight;
import static com.brivivel.android.app.widget.ExpandablePanelTest.panel;

import android.app.Activity;

import com.brivivel.android.app.widget.ExpandablePanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widgets' example, run by the README's example command (not a test: `mvn test` leaves it out). */
@RunWith(RobolectricTestRunner.class)
public class WidgetsExample {
    @Test
    public void expandablePanel() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ExpandablePanel panel = panel(activity, 400, "@android:id/button1", "@android:id/text1");
        System.out.println("ExpandablePanel content height, collapsed: " + contentHeight(panel));
        panel.expand(false);
        System.out.println("ExpandablePanel content height, after expand(false): " + contentHeight(panel));
        panel.collapse(false);
        System.out.println("ExpandablePanel content height, after collapse(false): " + contentHeight(panel));
    }
}
