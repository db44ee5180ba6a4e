/*
 * Base for app fragments: injects Dagger members on attach, inflates and binds the subclass
 * layout, sets the action bar for top-level screens, and ties Rx subscriptions to either the
 * view's or the fragment's lifetime.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.activities.base.BaseActivity;
import com.brivivel.android.app.utils.AppStageInjectable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseAppFragment extends Fragment {

  /**
   * Subscriptions that touch views; cleared when the view is destroyed.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Subscriptions that outlive the view; cleared only in onDestroy.
   */
  private final CompositeSubscription backgroundSubscriptions = new CompositeSubscription();
  private Unbinder unbinder;

  protected abstract int getLayoutId();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection runs before onCreate, so @Inject fields are ready in onCreate and onViewCreated.
    if (this instanceof AppStageInjectable) {
      ((AppStageInjectable) this).injectMembers(
          BaseBrivivelApplication.getApp(context).getAppStageComponent());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Nested fragments leave the action bar to their parent.
    if (getParentFragment() == null) {
      getBaseActivity().setupSystemToolbar(this);
    }
  }

  @Override
  public void onDestroyView() {
    // clear unsubscribes but keeps the composite usable, which matters because the view can be
    // created again later; it runs before unbind so no callback reaches released views.
    subscriptions.clear();
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    backgroundSubscriptions.clear();
    super.onDestroy();
  }

  public BaseActivity getBaseActivity() {
    return (BaseActivity) getActivity();
  }

  public boolean hideSystemToolbar() {
    return false;
  }

  public String getDefaultScreenName() {
    return getClass().getSimpleName();
  }

  /**
   * Defaults to the class's simple name, for example "AttendeeFragment".
   */
  public String getTitle(Context context) {
    return getDefaultScreenName();
  }

  protected void addSubscription(Subscription subscription) {
    subscriptions.add(subscription);
  }

  protected void addBackgroundSubscription(Subscription subscription) {
    backgroundSubscriptions.add(subscription);
  }

  public void closeFragment() {
    getFragmentManager().popBackStack();
  }
}
