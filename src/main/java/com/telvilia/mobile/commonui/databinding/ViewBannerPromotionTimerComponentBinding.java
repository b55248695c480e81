/*
 * Binds a layout of three FrameLayout and TextView pairs for hours, minutes and seconds, plus two
 * split TextViews bound from tv_time_split_hour and tv_time_split_minute. inflate fills the parent
 * and binds against it. bind finds all eight views in order and throws on the first one that is
 * absent, so a returned binding always has every field set.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewBannerPromotionTimerComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout hourLayout;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final FrameLayout minuteLayout;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final FrameLayout secondLayout;

  @NonNull
  public final TextView secondText;

  /**
   * Bound from tv_time_split_hour; the tv_time_ prefix of the id is not part of the field name.
   */
  @NonNull
  public final TextView splitHour;

  /**
   * Bound from tv_time_split_minute, following the same naming shift as splitHour.
   */
  @NonNull
  public final TextView splitMinute;

  private ViewBannerPromotionTimerComponentBinding(@NonNull View rootView,
      @NonNull FrameLayout hourLayout, @NonNull TextView hourText,
      @NonNull FrameLayout minuteLayout, @NonNull TextView minuteText,
      @NonNull FrameLayout secondLayout, @NonNull TextView secondText,
      @NonNull TextView splitHour, @NonNull TextView splitMinute) {
    this.rootView = rootView;
    this.hourLayout = hourLayout;
    this.hourText = hourText;
    this.minuteLayout = minuteLayout;
    this.minuteText = minuteText;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.splitHour = splitHour;
    this.splitMinute = splitMinute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerPromotionTimerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind then treats parent as the root, so rootView is a
    // view the caller already owned.
    inflater.inflate(R.layout.view_banner_promotion_timer_component, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBannerPromotionTimerComponentBinding bind(@NonNull View rootView) {
    // Set before every lookup so that the error path after the block knows which of the eight ids
    // was not found.
    int id;
    missingId: {
      id = R.id.hour_layout;
      FrameLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minute_layout;
      FrameLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.second_layout;
      FrameLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Ids here switch from the plain pattern above to a tv_time_split_ prefix; renaming either
      // id in the layout means changing this line.
      id = R.id.tv_time_split_hour;
      TextView splitHour = ViewBindings.findChildViewById(rootView, id);
      if (splitHour == null) {
        break missingId;
      }

      id = R.id.tv_time_split_minute;
      TextView splitMinute = ViewBindings.findChildViewById(rootView, id);
      if (splitMinute == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, so a swap would still compile but bind the wrong views.
      return new ViewBannerPromotionTimerComponentBinding(rootView, hourLayout, hourText,
          minuteLayout, minuteText, secondLayout, secondText, splitHour, splitMinute);
    }
    // For an absent minute_text, for example, the message ends with that id's resource name, in
    // package:id/minute_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
