/*
 * A LinearLayout with no behavior of its own, built through the constructor that layout inflation
 * uses.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InformLayout extends LinearLayout {
  public InformLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
