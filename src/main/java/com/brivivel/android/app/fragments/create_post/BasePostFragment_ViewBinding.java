/*
 * Binds BasePostFragment's views by id from the inflated layout into its fields and wires the
 * photo view's click to onPhotoClick; unbind reverses both.
 */
package com.brivivel.android.app.fragments.create_post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.Arrays;

public class BasePostFragment_ViewBinding implements Unbinder {
  private BasePostFragment target;

  /**
   * Kept so unbind can detach the click listener from the photo view.
   */
  private View view2131755456;

  public BasePostFragment_ViewBinding(final BasePostFragment target, View source) {
    this.target = target;

    View view;
    target.mEditText = c_2.b(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    target.mProgressLayout = c_2.b(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    view = c_2.a(source, R.id.photo, "field 'mPhotoImageView' and method 'onPhotoClick'");
    target.mPhotoImageView = c_2.c(view, R.id.photo, "field 'mPhotoImageView'", ImageView.class);
    view2131755456 = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onPhotoClick();
      }
    });
    target.deleteImage = c_2.a(source, R.id.delete_image, "field 'deleteImage'");
    // The list order follows these ids: twitter_checkbox, facebook_checkbox, linked_in_checkbox,
    // then chatter_checkbox at index 3.
    target.mSocialCheckboxes = Arrays.asList(
        c_2.b(source, R.id.twitter_checkbox, "field 'mSocialCheckboxes'", CheckBox.class),
        c_2.b(source, R.id.facebook_checkbox, "field 'mSocialCheckboxes'", CheckBox.class),
        c_2.b(source, R.id.linked_in_checkbox, "field 'mSocialCheckboxes'", CheckBox.class),
        c_2.b(source, R.id.chatter_checkbox, "field 'mSocialCheckboxes'", CheckBox.class));
  }

  @Override
  public void unbind() {
    BasePostFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after its view is destroyed.
    target.mEditText = null;
    target.mProgressLayout = null;
    target.mPhotoImageView = null;
    target.deleteImage = null;
    target.mSocialCheckboxes = null;

    // Removing the listener drops its reference to the fragment.
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
  }
}
