/*
 * Connects SendMessageFragment's four social checkboxes to socialButtonChanged and the
 * delete_image view to onDeleteImageClick. Each bound view is kept in a field so unbind can detach
 * its listener again. The constructor binds the base class first, and unbind clears this class's
 * listeners before calling the base unbind.
 */
package com.brivivel.android.app.fragments.create_post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brivivel.android.app.R;

public class SendMessageFragment_ViewBinding extends BasePostFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to reject a second call.
   */
  private SendMessageFragment target;

  private View view2131755460;

  private View view2131755459;

  private View view2131755458;

  private View view2131755462;

  private View view2131755525;

  public SendMessageFragment_ViewBinding(final SendMessageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each of the four checkboxes gets a listener that forwards the toggled button as a CheckBox
    // plus its new state; the fragment finds the box by its position in mSocialCheckboxes.
    view = butterknife.a.c_2.a(source, R.id.twitter_checkbox, "method 'socialButtonChanged'");
    view2131755460 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.socialButtonChanged((CheckBox) butterknife.a.c_2.a(button, "onCheckedChanged", 0, "socialButtonChanged", 0), isChecked);
      }
    });
    view = butterknife.a.c_2.a(source, R.id.facebook_checkbox, "method 'socialButtonChanged'");
    view2131755459 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.socialButtonChanged((CheckBox) butterknife.a.c_2.a(button, "onCheckedChanged", 0, "socialButtonChanged", 0), isChecked);
      }
    });
    view = butterknife.a.c_2.a(source, R.id.linked_in_checkbox, "method 'socialButtonChanged'");
    view2131755458 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.socialButtonChanged((CheckBox) butterknife.a.c_2.a(button, "onCheckedChanged", 0, "socialButtonChanged", 0), isChecked);
      }
    });
    view = butterknife.a.c_2.a(source, R.id.chatter_checkbox, "method 'socialButtonChanged'");
    view2131755462 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.socialButtonChanged((CheckBox) butterknife.a.c_2.a(button, "onCheckedChanged", 0, "socialButtonChanged", 0), isChecked);
      }
    });
    view = butterknife.a.c_2.a(source, R.id.delete_image, "method 'onDeleteImageClick'");
    view2131755525 = view;
    // Clicks on delete_image call onDeleteImageClick, which drops the attached photo.
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View clicked) {
        target.onDeleteImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) view2131755460).setOnCheckedChangeListener(null);
    view2131755460 = null;
    ((CompoundButton) view2131755459).setOnCheckedChangeListener(null);
    view2131755459 = null;
    ((CompoundButton) view2131755458).setOnCheckedChangeListener(null);
    view2131755458 = null;
    ((CompoundButton) view2131755462).setOnCheckedChangeListener(null);
    view2131755462 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;

    // The base class unbinds last, reversing the constructor's order.
    super.unbind();
  }
}
