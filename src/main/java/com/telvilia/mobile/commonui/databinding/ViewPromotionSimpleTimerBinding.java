/*
 * Binds a timer layout with hour, minute and second TextViews, two separator TextViews, prefix,
 * suffix and time title TextViews, and a LinearLayout under the timer_component ID. inflate
 * attaches the views directly to the caller's parent and binds with that parent as root. bind
 * resolves all nine IDs in a fixed order and builds the binding only when every one exists. The
 * first absent ID is reported in a NullPointerException.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewPromotionSimpleTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView prefixTitle;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView suffixTitle;

  @NonNull
  public final TextView timeTitle;

  /**
   * Found by the timer_component ID like every other field; it is not the binding root.
   */
  @NonNull
  public final LinearLayout timerComponent;

  @NonNull
  public final TextView tvTimeSplitHour;

  @NonNull
  public final TextView tvTimeSplitMinute;

  private ViewPromotionSimpleTimerBinding(@NonNull View rootView, @NonNull TextView hourText,
      @NonNull TextView minuteText, @NonNull TextView prefixTitle, @NonNull TextView secondText,
      @NonNull TextView suffixTitle, @NonNull TextView timeTitle,
      @NonNull LinearLayout timerComponent, @NonNull TextView tvTimeSplitHour,
      @NonNull TextView tvTimeSplitMinute) {
    this.rootView = rootView;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.prefixTitle = prefixTitle;
    this.secondText = secondText;
    this.suffixTitle = suffixTitle;
    this.timeTitle = timeTitle;
    this.timerComponent = timerComponent;
    this.tvTimeSplitHour = tvTimeSplitHour;
    this.tvTimeSplitMinute = tvTimeSplitMinute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionSimpleTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the new views to parent right away, so parent is what bind searches and what
    // getRoot later returns.
    inflater.inflate(R.layout.view_promotion_simple_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromotionSimpleTimerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order, which matches field order, and stop at the first miss.
    // For example, if timer_component is absent but the six text views before it exist, six
    // lookups succeed and the exception names timer_component without checking the separator IDs.
    missingId: {
      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.prefix_title;
      TextView prefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefixTitle == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.suffix_title;
      TextView suffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (suffixTitle == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timer_component;
      LinearLayout timerComponent = ViewBindings.findChildViewById(rootView, id);
      if (timerComponent == null) {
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

      // Every argument is non-null here, since each null result leaves the block before reaching
      // this line.
      return new ViewPromotionSimpleTimerBinding(rootView, hourText, minuteText, prefixTitle,
          secondText, suffixTitle, timeTitle, timerComponent, tvTimeSplitHour, tvTimeSplitMinute);
    }
    // id still holds the ID of the failed lookup, because no later assignment runs after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
