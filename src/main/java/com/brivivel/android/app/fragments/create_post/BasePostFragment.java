/*
 * Shared base for post-composing screens: reads an optional photo URI from its arguments, opens
 * PhotoActivity to pick one when none is set, and hands a returned photo to the subclass through
 * subscribeToUpdates.
 */
package com.brivivel.android.app.fragments.create_post;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.SocialCheckProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.ProgressLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements Picasso's Target so that photo loads deliver their bitmap to this fragment.
 */
public abstract class BasePostFragment extends BaseAppFragment implements AppStageInjectable, Target {
  EditText mEditText;
  List<CheckBox> mSocialCheckboxes;
  ProgressLayout mProgressLayout;
  ImageView mPhotoImageView;
  View deleteImage;
  Uri photoUri;
  boolean canSend = true;
  final SocialNetworkManager socialManager = new SocialNetworkManager();
  @Inject
  SocialCheckProvider socialCheckProvider;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_send_message;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This key must match what the creator puts in the arguments; a missing entry leaves photoUri
    // null.
    photoUri = getArguments().getParcelable("SendMessageFragment.PARAM_PHOTO_URI");
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.send_message, menu);
  }

  void onPhotoClick() {
    // Once a photo is attached, tapping it does nothing.
    if (photoUri == null) {
      startActivityForResult(new Intent(getActivity(), PhotoActivity.class), 1);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The request code is not checked, so any OK result is taken as the photo; a cancel leaves the
    // current photo in place.
    if (resultCode == Activity.RESULT_OK) {
      photoUri = data.getData();
      subscribeToUpdates();
    }
  }

  @Override
  public void onDestroyView() {
    Picasso.with(getActivity()).load((Uri) null).into(this); // cancels a pending photo load
    super.onDestroyView();
  }

  protected abstract void subscribeToUpdates();
}
