/*
 * Checks ExpandablePanel's collapse and expand behaviour by building it in code with a handle, a
 * content view and a 100px collapsed height, then reading the laid-out content height.
 */
package com.brivivel.android.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpandablePanelTest {

  /**
   * Both children get the given minimum height and are added with MATCH_PARENT width and
   * WRAP_CONTENT height (-1, -2). button1 always serves as the handle. onFinishInflate is called
   * by hand because only inflation from XML calls it.
   */
  public static ExpandablePanel panel(int height, String content) {
    Activity activity = Robolectric.setupActivity(Activity.class);
    ExpandablePanel panel = new ExpandablePanel(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.handle, "@android:id/button1").addAttribute(R.attr.content, content)
        .addAttribute(R.attr.collapsedHeight, "100px").build());
    panel.setOrientation(LinearLayout.VERTICAL);
    for (int id : new int[]{android.R.id.text1, android.R.id.button1}) {
      View child = new View(activity);
      child.setId(id);
      child.setMinimumHeight(height);
      panel.addView(child, -1, -2);
    }
    panel.onFinishInflate();
    activity.setContentView(panel);
    return panel;
  }

  /**
   * Settles first so the reading reflects the latest layout pass.
   */
  public static int contentHeight(ExpandablePanel panel) {
    Screens.settle();
    return panel.findViewById(android.R.id.text1).getHeight();
  }

  @Test
  public void tallContentCollapsesAndExpands() {
    ExpandablePanel panel = panel(400, "@android:id/text1");
    // 400px of content collapses to the 100px attribute with the handle shown; expand and collapse
    // then switch between 400 and 100.
    assertEquals(100, contentHeight(panel));
    assertEquals(View.VISIBLE, panel.findViewById(android.R.id.button1).getVisibility());
    panel.expand(false);
    assertEquals(400, contentHeight(panel));
    panel.collapse(false);
    assertEquals(100, contentHeight(panel));
  }

  @Test
  public void shortContentStaysFullWithoutHandleAndMissingPartsThrow() {
    ExpandablePanel panel = panel(150, "@android:id/text1");
    // 150px of content keeps its full height and the handle is GONE, unlike the 400px case.
    assertEquals(150, contentHeight(panel));
    assertEquals(View.GONE, panel.findViewById(android.R.id.button1).getVisibility());
    // A panel missing either the handle or the content attribute is rejected in the constructor,
    // and a content id that names no child fails as well.
    assertThrows(IllegalArgumentException.class, () -> new ExpandablePanel(panel.getContext(),
        Robolectric.buildAttributeSet().addAttribute(R.attr.handle, "@android:id/button1").build()));
    assertThrows(IllegalArgumentException.class, () -> new ExpandablePanel(panel.getContext(),
        Robolectric.buildAttributeSet().addAttribute(R.attr.content, "@android:id/text1").build()));
    assertThrows(IllegalArgumentException.class, () -> panel(400, "@android:id/title"));
  }
}
