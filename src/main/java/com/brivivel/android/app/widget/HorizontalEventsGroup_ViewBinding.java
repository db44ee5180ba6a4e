/*
 * Links a HorizontalEventsGroup's list, icon, title and see-all views to the views with matching
 * ids under the source view, and reads its events margin. unbind clears the view fields, and a
 * second unbind throws IllegalStateException.
 */
package com.brivivel.android.app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.brivivel.android.app.R;

public class HorizontalEventsGroup_ViewBinding implements Unbinder {
  private HorizontalEventsGroup target;

  public HorizontalEventsGroup_ViewBinding(HorizontalEventsGroup target, View source) {
    this.target = target;

    target.recyclerView = c_2.b(source, R.id.events_group_list, "field 'recyclerView'", RecyclerView.class);
    target.iconVew = c_2.b(source, R.id.events_group_icon, "field 'iconVew'", ImageView.class);
    target.titleView = c_2.b(source, R.id.events_group_title, "field 'titleView'", TextView.class);
    // seeAllView is bound without a view class argument.
    target.seeAllView = c_2.a(source, R.id.events_group_see_all, "field 'seeAllView'");

    // getDimensionPixelSize turns the dimension into whole pixels; as a plain int, the margin is
    // left as it is on unbind.
    target.eventsMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.events_margin);
  }

  @Override
  public void unbind() {
    HorizontalEventsGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iconVew = null;
    target.titleView = null;
    target.seeAllView = null;
  }
}
