package com.brivivel.android.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandablePanelTest {

  /** A panel of a handle (android:id/button1) and a content (android:id/text1) of the given natural height, laid out in an activity. */
  public static ExpandablePanel panel(Activity activity, int contentHeight, String handle, String content) {
    ExpandablePanel panel = new ExpandablePanel(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.handle, handle)
        .addAttribute(R.attr.content, content)
        .addAttribute(R.attr.collapsedHeight, "100px")
        .build());
    panel.setOrientation(LinearLayout.VERTICAL);
    View contentView = new View(activity);
    contentView.setId(android.R.id.text1);
    contentView.setMinimumHeight(contentHeight);
    panel.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));
    View handleView = new View(activity);
    handleView.setId(android.R.id.button1);
    panel.addView(handleView, new LinearLayout.LayoutParams(10, 10));
    panel.onFinishInflate();
    activity.setContentView(panel);
    shadowOf(Looper.getMainLooper()).idle();
    return panel;
  }

  public static int contentHeight(ExpandablePanel panel) {
    shadowOf(Looper.getMainLooper()).idle();
    return panel.findViewById(android.R.id.text1).getHeight();
  }

  @Test
  public void tallContentCollapsesAndExpands() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    ExpandablePanel panel = panel(activity, 400, "@android:id/button1", "@android:id/text1");
    assertEquals(100, contentHeight(panel));
    assertEquals(View.VISIBLE, panel.findViewById(android.R.id.button1).getVisibility());
    panel.expand(false);
    assertEquals(400, contentHeight(panel));
    panel.collapse(false);
    assertEquals(100, contentHeight(panel));
  }

  @Test
  public void shortContentStaysFullWithoutHandle() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    ExpandablePanel panel = panel(activity, 150, "@android:id/button1", "@android:id/text1");
    assertEquals(150, contentHeight(panel));
    assertEquals(View.GONE, panel.findViewById(android.R.id.button1).getVisibility());
  }

  @Test
  public void missingHandleOrContentThrows() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    assertThrows(IllegalArgumentException.class, () -> new ExpandablePanel(activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.content, "@android:id/text1").build()));
    assertThrows(IllegalArgumentException.class, () -> new ExpandablePanel(activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.handle, "@android:id/button1").build()));
    assertThrows(IllegalArgumentException.class, () -> panel(activity, 400, "@android:id/button1", "@android:id/title"));
  }
}
