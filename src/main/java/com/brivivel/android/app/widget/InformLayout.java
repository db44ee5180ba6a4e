package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A tappable hint bar: an icon and a line of text laid out in a row.
 */
public class InformLayout extends LinearLayout {
    public InformLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
