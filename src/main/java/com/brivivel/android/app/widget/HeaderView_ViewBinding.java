/*
 * Links a HeaderView's five view fields to the views with the matching ids under the given source
 * view, and clears them again on unbind. unbind can run only once: the second call finds target
 * null and throws IllegalStateException.
 */
package com.brivivel.android.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.brivivel.android.app.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.mBackgroudHeader = c_2.d(source, R.id.header_background, "field 'mBackgroudHeader'", ImageView.class);
    target.mBannerImageView = c_2.d(source, R.id.header_banner, "field 'mBannerImageView'", ImageView.class);
    target.mHeadline = c_2.b(source, R.id.header_headline, "field 'mHeadline'", TextView.class);
    target.mDate = c_2.b(source, R.id.header_date, "field 'mDate'", TextView.class);
    target.mLocation = c_2.b(source, R.id.header_location, "field 'mLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable after the field is cleared.
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroudHeader = null;
    target.mBannerImageView = null;
    target.mHeadline = null;
    target.mDate = null;
    target.mLocation = null;
  }
}
