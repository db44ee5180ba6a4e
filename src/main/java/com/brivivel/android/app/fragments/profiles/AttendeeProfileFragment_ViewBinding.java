/*
 * Assigns the profile fragment's name, details, bookmark and note view fields from the inflated
 * layout by resource id, and nulls them on unbind. unbind() clears target first, so a second call
 * throws IllegalStateException instead of clearing twice.
 */
package com.brivivel.android.app.fragments.profiles;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.brivivel.android.app.R;

public class AttendeeProfileFragment_ViewBinding implements Unbinder {
  private AttendeeProfileFragment target;

  public AttendeeProfileFragment_ViewBinding(AttendeeProfileFragment target, View source) {
    this.target = target;

    target.nameView = c_2.b(source, R.id.name, "field 'nameView'", TextView.class);
    target.detailsView = c_2.b(source, R.id.details, "field 'detailsView'", TextView.class);
    target.bookmarkView = c_2.b(source, R.id.bookmark, "field 'bookmarkView'", CheckBox.class);
    target.noteView = c_2.b(source, R.id.note, "field 'noteView'", EditText.class);
  }

  @Override
  public void unbind() {
    AttendeeProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.detailsView = null;
    target.bookmarkView = null;
    target.noteView = null;
  }
}
