/*
 * Prints the state of three widgets, using the setup helpers from their tests. It shows
 * ExpandablePanel content heights across collapse and expand, what HeaderView shows for each
 * appearance type and for an event card, and HorizontalEventsGroup's texts and visibility before
 * and after showAll(false).
 */
package com.brivivel.android.app;

import static com.brivivel.android.app.widget.ExpandablePanelTest.contentHeight;
import static com.brivivel.android.app.widget.ExpandablePanelTest.panel;
import static com.brivivel.android.app.widget.HeaderViewTest.*;
import static com.brivivel.android.app.widget.HorizontalEventsGroupTest.cards;

import com.brivivel.android.app.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The widgets' example, run by the README's example command (not a test: `mvn test` leaves it out). */
@RunWith(RobolectricTestRunner.class)
public class WidgetsExample {
  @Test
  public void expandablePanel() {
    ExpandablePanel panel = panel(400, "@android:id/text1");
    System.out.println("ExpandablePanel content height, collapsed: " + contentHeight(panel));
    panel.expand(false);
    System.out.println("ExpandablePanel content height, after expand(false): " + contentHeight(panel));
    panel.collapse(false);
    System.out.println("ExpandablePanel content height, after collapse(false): " + contentHeight(panel));
  }

  @Test
  public void headerView() throws Exception {
    HeaderView header = HeaderViewTest.header();
    // The same header is reused, so each line shows the view after that appearance replaced the
    // previous one.
    for (String type : new String[]{"banner", "text", "icon_color", "icon_icon"}) {
      header.setApperence(appearance(type), COLORS);
      System.out.println("HeaderView from Appearance '" + type + "': " + shown(header));
    }
    header.setEventCard(cards().get(0), COLORS);
    System.out.println("HeaderView from EventCard 'icon_color': " + shown(header));
  }

  @Test
  public void horizontalEventsGroup() throws Exception {
    HorizontalEventsGroup group = HorizontalEventsGroupTest.group();
    System.out.println("HorizontalEventsGroup: " + Screens.texts(group) + ", visible:" + visible(group));
    group.setShowAllAction(() -> System.out.println("HorizontalEventsGroup: see-all action ran"));
    // Clicking see-all is how the action is exercised; its line is printed only if the click
    // reaches the action.
    group.findViewById(R.id.events_group_see_all).performClick();
    group.showAll(false);
    System.out.println("HorizontalEventsGroup after showAll(false), visible:" + visible(group));
  }
}
