/*
 * Binds a timer display made of three FrameLayout cells, for hours, minutes and seconds, each with
 * its own TextView, plus the TextViews tvTimeSplitHour and tvTimeSplitMinute. inflate adds the
 * views of R.layout.view_checkout_timer_component directly into parent and binds parent, so
 * getRoot returns the caller's ViewGroup. bind looks up the eight children in a fixed order and
 * stops at the first missing one with a NullPointerException naming its id.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class ViewCheckoutTimerComponentBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTimeSplitHour;

  @NonNull
  public final TextView tvTimeSplitMinute;

  private ViewCheckoutTimerComponentBinding(@NonNull View rootView,
      @NonNull FrameLayout hourLayout, @NonNull TextView hourText,
      @NonNull FrameLayout minuteLayout, @NonNull TextView minuteText,
      @NonNull FrameLayout secondLayout, @NonNull TextView secondText,
      @NonNull TextView tvTimeSplitHour, @NonNull TextView tvTimeSplitMinute) {
    this.rootView = rootView;
    this.hourLayout = hourLayout;
    this.hourText = hourText;
    this.minuteLayout = minuteLayout;
    this.minuteText = minuteText;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.tvTimeSplitHour = tvTimeSplitHour;
    this.tvTimeSplitMinute = tvTimeSplitMinute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutTimerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check enforces the @NonNull parameter at runtime, so a null parent fails here with the
    // message "parent" rather than deeper inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent. That is why
    // bind is given parent, and why its rootView is parent itself.
    inflater.inflate(R.layout.view_checkout_timer_component, parent);
    return bind(parent);
  }

  /**
   * Each lookup searches only within rootView's children, so ids that exist elsewhere in the
   * window do not satisfy it. The order (hour, minute, second, then the two split texts) decides
   * which id is reported when several are absent.
   */
  @NonNull
  public static ViewCheckoutTimerComponentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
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

      id = R.id.tv_time_split_hour;
      TextView tvTimeSplitHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSplitHour == null) {
        break missingId;
      }

      id = R.id.tv_time_split_minute;
      TextView tvTimeSplitMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSplitMinute == null) {
        break missingId;
      }

      return new ViewCheckoutTimerComponentBinding(rootView, hourLayout, hourText, minuteLayout,
          minuteText, secondLayout, secondText, tvTimeSplitHour, tvTimeSplitMinute);
    }
    // For example, a layout without tv_time_split_minute passes the first seven checks and leaves
    // id as R.id.tv_time_split_minute, so the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
