/*
 * An image button with a checked state that drawable selectors can react to. Each click flips the
 * state and then tells the listener the new value; setChecked alone never notifies.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ToggleImageButton extends ImageButton {

  public interface CheckStateListener {
    void onCheckStateChanged(boolean checked);
  }

  private static final int[] CHECKED = {android.R.attr.state_checked};
  private boolean checked;
  private CheckStateListener listener;

  public ToggleImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(v -> {
      setChecked(!checked);
      if (listener != null) listener.onCheckStateChanged(checked);
    });
  }

  public void setCheckStateListener(CheckStateListener listener) {
    this.listener = listener;
  }

  public void setChecked(boolean checked) {
    this.checked = checked;
    // refreshDrawableState makes the button rebuild its state through onCreateDrawableState, so
    // the image switches.
    refreshDrawableState();
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void hide() {
    setVisibility(GONE);
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is reserved for state_checked, which is merged in only while checked.
    int[] state = super.onCreateDrawableState(extraSpace + 1);
    return checked ? mergeDrawableStates(state, CHECKED) : state;
  }
}
