/*
 * Stateless helpers for views, colors, dates, drawables, connectivity and social networks; none of
 * them keeps state between calls.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.brivivel.android.app.R;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.config.Appearance;
import com.github.clans.fab.FloatingActionButton;

import java.util.Date;

import rx.functions.Func0;

public final class Utils {

  /**
   * Returns the default when the getter yields null or throws NullPointerException anywhere in its
   * chain, e.g. () -> a.b().c() when b() returns null. Other exceptions still propagate.
   */
  public static <T> T nullSafe(Func0<T> getter, T defaultValue) {
    try {
      T value = getter.call();
      return value == null ? defaultValue : value;
    } catch (NullPointerException e) {
      return defaultValue;
    }
  }

  public static <T> T nullSafe(Func0<T> getter) {
    return nullSafe(getter, null);
  }

  /**
   * A null start gives null, and a null end gives a single date. FORMAT_UTC renders the dates in
   * UTC whatever the device time zone.
   */
  public static String getDateSpan(Context context, Date start, Date end) {
    if (start == null) {
      return null;
    }
    return DateUtils.formatDateRange(context, start.getTime(), (end == null ? start : end).getTime(),
        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH
            | DateUtils.FORMAT_UTC);
  }

  /**
   * Lowers the HSV value by 20% and keeps alpha, so opaque red 0xFFFF0000 becomes 0xFFCC0000.
   */
  public static int darkerColor(int color) {
    float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    hsv[2] *= 0.8f;
    return Color.HSVToColor(Color.alpha(color), hsv);
  }

  public static int getForegroundColor(Appearance appearance) {
    // Color.parseColor throws IllegalArgumentException when the stored string is not a color it
    // can read.
    return Color.parseColor(appearance.foregroundColor);
  }

  public static void setValueOrHide(String value, TextView view) {
    // Null and empty strings both hide the view with GONE, which also frees its layout space.
    if (TextUtils.isEmpty(value)) {
      view.setVisibility(View.GONE);
    } else {
      view.setText(value);
      view.setVisibility(View.VISIBLE);
    }
  }

  public static Drawable tintedDrawable(Context context, int drawableRes, int color) {
    return tintedDrawable(context.getDrawable(drawableRes), color);
  }

  public static Drawable tintedDrawable(Drawable drawable, int color) {
    // mutate keeps the tint from reaching other drawables loaded from the same resource; the
    // passed drawable itself is returned.
    drawable.mutate().setTint(color);
    return drawable;
  }

  public static Drawable getNavigationDrawerIcon(Context context, int color, boolean hasNew) {
    Drawable icon = tintedDrawable(context, R.drawable.ic_menu, color);
    // The badge is stacked over the tinted icon and keeps its own colors.
    return hasNew ? new LayerDrawable(new Drawable[]{icon, context.getDrawable(R.drawable.ic_badge)}) : icon;
  }

  public static void setFabColor(FloatingActionButton fab, int color) {
    fab.setBackgroundTintList(ColorStateList.valueOf(color));
  }

  public static Point getScreenSize(Activity activity) {
    Point size = new Point();
    activity.getWindowManager().getDefaultDisplay().getSize(size);
    return size;
  }

  public static void setViewHeight(View view, int height) {
    // The view must already have layout params, as it does once inflated or added to a parent.
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = height;
    view.setLayoutParams(params);
  }

  public static boolean isAtLeastM() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  public static void showPermissionError(Context context) {
    Toast.makeText(context, R.string.permissions_error, Toast.LENGTH_LONG).show();
  }

  public static void showAlert(Context context, String title, String message) {
    new AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  public static boolean isNetworkAvailable(Context context) {
    NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
        .getActiveNetworkInfo();
    // False when there is no active network or when it is not connected.
    return info != null && info.isConnected();
  }

  public static com.androidsocialnetworks.lib.SocialNetwork getSocialNetworkByBrivivelSn(SocialNetworkManager manager, SocialNetwork network) {
    switch (network) {
      case twitter:
        return manager.getTwitterSocialNetwork();
      case facebook:
        return manager.getFacebookSocialNetwork();
      case linkedin:
        return manager.getLinkedInSocialNetwork();
      default:
        // Any network other than twitter, facebook and linkedin falls through to Chatter.
        return manager.getChatterSocialNetwork();
    }
  }

  public static void requestFocusAndKeyboard(View view) {
    // Focus comes first so that the input method has a target when it is shown.
    view.requestFocus();
    ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }
}
