/*
 * Tests HeaderView, which shows an appearance or an event card in one of several header modes.
 * Helpers build JSON fixtures written with single quotes and create a header inside a plain
 * activity. They also turn what is shown into one string of mode, texts and visible view ids, so
 * each assertion compares a single line. The last test checks the measured-height rule with and
 * without the fixedSize attribute.
 */
package com.brivivel.android.app.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.Screens;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings.Colors;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderViewTest {
  public static final Colors COLORS = new Colors(0xFF3F51B5, -1, 0xFFFFC107);

  /**
   * Single quotes become double quotes so fixtures stay readable in Java, which also changes any
   * apostrophe inside a value. Unknown enum names read as the enum's marked default instead of
   * failing.
   */
  public static <T> T read(String json, Class<T> type) throws Exception {
    return new ObjectMapper().enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
        .readValue(json.replace('\'', '"'), type);
  }

  /**
   * Only the header type varies; both image URLs use the same placeholder.
   */
  public static Appearance appearance(String header) throws Exception {
    String url = "https://builder.invalid/header_image.png";
    return read("{'header':'" + header + "','headline':'Summit','dates':'Mar 3','location':'Lisbon','subtitle':"
        + "'12 events','bannerCropUrl':'" + url + "','iconCropUrl':'" + url + "','framed':true,"
        + "'foregroundColor':'#FFC107'}", Appearance.class);
  }

  public static HeaderView header() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    HeaderView header = new HeaderView(activity);
    activity.setContentView(header);
    return header;
  }

  /**
   * Waits until any text appears, then returns a line such as "TEXT_ONLY [Summit, 12 events],
   * visible: header_headline header_location".
   */
  public static String shown(HeaderView header) {
    Screens.idleUntil(() -> !Screens.texts(header).isEmpty());
    return header.getMode() + " " + Screens.texts(header) + ", visible:" + visible(header);
  }

  /**
   * Builds a depth-first list of resource entry names for visible views. A hidden view drops its
   * whole subtree, and a view without a positive id adds nothing itself, though its children are
   * still walked.
   */
  public static String visible(View view) {
    if (view.getVisibility() != View.VISIBLE) return "";
    String ids = view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "";
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ids += visible(((ViewGroup) view).getChildAt(i));
    }
    return ids;
  }

  /**
   * Null when no background is set; any other background must be a ColorDrawable, or the cast
   * throws.
   */
  private static Integer background(View view) {
    return view.getBackground() == null ? null : ((ColorDrawable) view.getBackground()).getColor();
  }

  @Test
  public void showsAppearanceInEachHeaderTypeAndEventCard() throws Exception {
    HeaderView header = header();
    // Order must match HeaderView.Mode's declaration order, since index i is compared with
    // Mode.values()[i].
    String[] types = {"banner", "text", "icon_color", "icon_icon"};
    for (int i = 0; i < 4; i++) {
      header.setApperence(appearance(types[i]), COLORS);
      assertTrue(shown(header).startsWith(HeaderView.Mode.values()[i] + " [Summit, Mar 3, Lisbon]"));
      // The banner mode has no background; the other modes use a darker shade of the background
      // colour.
      assertEquals(i == 0 ? null : (Integer) Utils.darkerColor(COLORS.background()), background(header));
    }
    // Card 0 spans several days, so its date becomes a range joined by thin spaces. Its background
    // is the plain colour, not the darker one.
    header.setEventCard(HorizontalEventsGroupTest.cards().get(0), COLORS);
    assertTrue(shown(header).startsWith("ICON_COLOR [Summit, Mar 3\u2009–\u20095, 2027, Lisbon]"));
    assertEquals((Integer) COLORS.background(), background(header));
    header.setEventCard(HorizontalEventsGroupTest.cards().get(1), COLORS);
    assertTrue(shown(header).startsWith("BANNER [Data Day, Apr 10, 2027]"));
  }

  @Test
  public void eventsListShowsSubtitleNotDateAndUnknownTypeThrows() throws Exception {
    HeaderView header = header();
    // The third argument true selects the list variant: the subtitle replaces the dates, and only
    // headline and location stay visible.
    header.setApperence(appearance("text"), COLORS, true);
    assertEquals("TEXT_ONLY [Summit, 12 events], visible: header_headline header_location", shown(header));
    // The unknown "carousel" header reads without error here, and it is the setters that throw
    // IllegalStateException.
    Appearance appearance = appearance("carousel");
    EventCard card = read("{'header':'carousel'}", EventCard.class);
    assertThrows(IllegalStateException.class, () -> header.setApperence(appearance, COLORS));
    assertThrows(IllegalStateException.class, () -> header.setEventCard(card, COLORS));
  }

  @Test
  public void heightIsThreeEighthsOfWidthPlusPaddingUnlessFixed() {
    HeaderView header = header();
    HeaderView fixed = new HeaderView(header.getContext(),
        Robolectric.buildAttributeSet().addAttribute(R.attr.fixedSize, "true").build());
    // Both sides are exactly 800. The free header gets 800 × 3 / 8 + 16 + 16 = 332, while
    // fixedSize keeps the exact 800 height.
    int spec = MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY);
    for (HeaderView view : new HeaderView[]{header, fixed}) {
      view.setPadding(0, 16, 0, 16);
      view.measure(spec, spec);
    }
    assertEquals(332, header.getMeasuredHeight());
    assertEquals(800, fixed.getMeasuredHeight());
  }
}
