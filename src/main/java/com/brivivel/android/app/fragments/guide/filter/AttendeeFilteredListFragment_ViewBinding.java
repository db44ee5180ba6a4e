/*
 * Assigns the fragment's three view fields from the inflated layout, looked up by resource id, and
 * clears them again on unbind. The constructor fills searchView, companyView and recyclerView from
 * source. unbind() nulls them, so the fragment holds no views after the layout is gone.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.brivivel.android.app.R;

public class AttendeeFilteredListFragment_ViewBinding implements Unbinder {
  private AttendeeFilteredListFragment target;

  public AttendeeFilteredListFragment_ViewBinding(AttendeeFilteredListFragment target, View source) {
    this.target = target;

    target.searchView = c_2.b(source, R.id.search_text, "field 'searchView'", EditText.class);
    target.companyView = c_2.b(source, R.id.company_filter, "field 'companyView'", Spinner.class);
    target.recyclerView = c_2.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendeeFilteredListFragment target = this.target;
    // unbind() works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.companyView = null;
    target.recyclerView = null;
  }
}
