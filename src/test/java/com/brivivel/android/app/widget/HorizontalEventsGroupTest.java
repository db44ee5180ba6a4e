/*
 * Tests HorizontalEventsGroup, a titled horizontal card list with a see-all action, built in code
 * with a title, an icon and an adapter over three sample cards. HeaderViewTest also reuses cards
 * as fixtures.
 */
package com.brivivel.android.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.adapters.events.BaseEventCardAdapter;
import com.brivivel.android.app.model.events.EventCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HorizontalEventsGroupTest {
  /**
   * The third card has no header field, and only the first has a venue and an end date-time.
   */
  public static List<EventCard> cards() throws Exception {
    return Arrays.asList(HeaderViewTest.read("[{'header':'icon_color','name':'Summit','venue':'Lisbon','startDate':"
        + "'2027-03-03','endDate':'2027-03-05T18:00:00Z'},{'header':'banner','name':'Data Day','startDate':'2027-04-10'},"
        + "{'name':'Dev Fest','startDate':'2027-05-20'}]", EventCard[].class));
  }

  public static HorizontalEventsGroup group() throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);
    HorizontalEventsGroup group = new HorizontalEventsGroup(activity, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.title, "Upcoming").addAttribute(R.attr.icon, "@drawable/ic_header_date").build());
    // Called by hand because only inflation from XML calls onFinishInflate; the adapter is set
    // afterwards.
    group.onFinishInflate();
    group.setAdapter(new BaseEventCardAdapter(cards()));
    activity.setContentView(group);
    Screens.settle();
    return group;
  }

  /**
   * Throws NullPointerException when the position has no view holder, for example when it is not
   * laid out.
   */
  private static View item(HorizontalEventsGroup group, int position) {
    return group.recyclerView.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void showsSpacedCardsAndSnapsToItemStart() throws Exception {
    HorizontalEventsGroup group = group();
    assertNotNull(group.iconVew.getDrawable());
    // Only two cards appear in the texts, and the first shows a date range joined by thin spaces.
    assertEquals("[Upcoming, See all, Summit, Mar 3\u2009–\u20095, 2027, Data Day, Apr 10, 2027]",
        Screens.texts(group).toString());
    // The first card starts at the left edge, and neighbouring cards are 8 pixels apart.
    assertEquals(0, item(group, 0).getLeft());
    assertEquals(8, item(group, 1).getLeft() - item(group, 0).getRight());
    // After a 150-pixel scroll, the list must settle with the second card's left edge at 0.
    group.recyclerView.smoothScrollBy(150, 0);
    Screens.idleUntil(() -> item(group, 1).getLeft() == 0);
    // A group built with only a context, without attributes or onFinishInflate, still accepts an
    // adapter without throwing.
    new HorizontalEventsGroup(group.getContext()).setAdapter(new BaseEventCardAdapter(cards()));
  }

  @Test
  public void seeAllRunsLatestActionAndScrollStateReachesOnlyCurrentListener() throws Exception {
    HorizontalEventsGroup group = group();
    List<String> runs = new ArrayList<>();
    // Registering twice checks that each setter replaces the earlier one rather than adding to it,
    // so only "new" entries may appear.
    for (String name : new String[]{"old", "new"}) {
      group.setShowAllAction(() -> runs.add(name));
      group.setOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
          runs.add(name + " " + newState);
        }
      });
    }
    group.seeAllView.performClick();
    group.showAll(false);
    group.recyclerView.smoothScrollBy(208, 0);
    Screens.settle();
    // Expects one see-all run, then scroll states 2 (settling) and 0 (idle) from the scroll, with
    // showAll(false) leaving the see-all view INVISIBLE.
    assertEquals("[new, new 2, new 0] " + View.INVISIBLE, runs + " " + group.seeAllView.getVisibility());
  }
}
