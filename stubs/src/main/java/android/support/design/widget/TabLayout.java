// Stand-in for the design library's TabLayout: one tab per page of a ViewPager, the current one selected.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.widget.PagerAdapter;
import com.android.internal.widget.ViewPager;

public class TabLayout extends LinearLayout {
  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Unlike the design library's TabLayout, no page-change listener is added, so swiping never
   * updates tabs.
   */
  public void setupWithViewPager(final ViewPager pager) {
    removeAllViews();
    PagerAdapter adapter = pager.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      final int page = i;
      TextView tab = new TextView(getContext());
      tab.setText(adapter.getPageTitle(i));
      tab.setPadding(24, 24, 24, 24);
      tab.setOnClickListener(v -> pager.setCurrentItem(page));
      addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
  }
}
