/*
 * Binds the view_business_promotion_timer_component layout. It holds a FrameLayout with a TextView
 * inside it for each of hour, minute and second, plus two separator TextViews. inflate puts the
 * layout's views into the given parent and binds that parent as the root. bind requires all eight
 * views, checks them in a fixed order, and throws a NullPointerException naming the resource of
 * the first one absent. Callers get either a complete binding or an exception, never null fields.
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

public final class ViewBusinessPromotionTimerComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each time unit has both a wrapping FrameLayout and a TextView. Both are required, so a layout
   * that drops the wrapper fails binding even if the text view exists.
   */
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
  public final TextView timeSplitHour;

  @NonNull
  public final TextView timeSplitMinute;

  private ViewBusinessPromotionTimerComponentBinding(@NonNull View rootView,
      @NonNull FrameLayout hourLayout, @NonNull TextView hourText,
      @NonNull FrameLayout minuteLayout, @NonNull TextView minuteText,
      @NonNull FrameLayout secondLayout, @NonNull TextView secondText,
      @NonNull TextView timeSplitHour, @NonNull TextView timeSplitMinute) {
    this.rootView = rootView;
    this.hourLayout = hourLayout;
    this.hourText = hourText;
    this.minuteLayout = minuteLayout;
    this.minuteText = minuteText;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.timeSplitHour = timeSplitHour;
    this.timeSplitMinute = timeSplitMinute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBusinessPromotionTimerComponentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups pair each unit's layout before its text: hour_layout, hour_text, minute_layout,
    // minute_text, second_layout, second_text, then the separators. With hour_text and
    // second_layout both missing, the message names hour_text.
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

      // The separator ids keep a tv_ prefix that the fields drop: tv_time_split_hour maps to
      // timeSplitHour, and tv_time_split_minute maps to timeSplitMinute.
      id = R.id.tv_time_split_hour;
      TextView timeSplitHour = ViewBindings.findChildViewById(rootView, id);
      if (timeSplitHour == null) {
        break missingId;
      }

      id = R.id.tv_time_split_minute;
      TextView timeSplitMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeSplitMinute == null) {
        break missingId;
      }

      return new ViewBusinessPromotionTimerComponentBinding(rootView, hourLayout, hourText,
          minuteLayout, minuteText, secondLayout, secondText, timeSplitHour, timeSplitMinute);
    }
    // The id is whatever was assigned just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBusinessPromotionTimerComponentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws with the message parent on null, before inflation is attempted, since the annotation
    // is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent and binds parent. The eight ids are searched under that container,
    // which becomes the root.
    inflater.inflate(R.layout.view_business_promotion_timer_component, parent);
    return bind(parent);
  }
}
