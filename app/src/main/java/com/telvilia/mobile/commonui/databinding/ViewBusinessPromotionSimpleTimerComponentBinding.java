/*
 * Binds the view_business_promotion_simple_timer_component layout: three TextViews for hour,
 * minute and second, and two separator TextViews between them. inflate places the layout's views
 * directly into the given parent and binds that parent, so getRoot returns the caller's container.
 * bind requires all five views. It resolves them in order and throws a NullPointerException naming
 * the resource of the first absent one, so no half-filled binding is ever returned.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class ViewBusinessPromotionSimpleTimerComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  /**
   * Bound from the id tv_time_split_hour. The field name drops the tv_ prefix, so search layouts
   * by the id, not by this name. timeSplitMinute maps from tv_time_split_minute the same way.
   */
  @NonNull
  public final TextView timeSplitHour;

  @NonNull
  public final TextView timeSplitMinute;

  private ViewBusinessPromotionSimpleTimerComponentBinding(@NonNull View rootView,
      @NonNull TextView hourText, @NonNull TextView minuteText, @NonNull TextView secondText,
      @NonNull TextView timeSplitHour, @NonNull TextView timeSplitMinute) {
    this.rootView = rootView;
    this.hourText = hourText;
    this.minuteText = minuteText;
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
  public static ViewBusinessPromotionSimpleTimerComponentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run hour, minute, second, then the two separators. If several views are absent, only
    // the first in this order is reported; for example, with both minute_text and
    // tv_time_split_hour missing, the message names minute_text.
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

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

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

      return new ViewBusinessPromotionSimpleTimerComponentBinding(rootView, hourText, minuteText,
          secondText, timeSplitHour, timeSplitMinute);
    }
    // The id still holds the value set just before the failed lookup, which is what lets one throw
    // serve all five checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBusinessPromotionSimpleTimerComponentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against a null parent despite the annotation, since the inflate call below needs a
    // container to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go into parent, and the following bind searches parent for the five ids, so the
    // binding's root is the container passed in.
    inflater.inflate(R.layout.view_business_promotion_simple_timer_component, parent);
    return bind(parent);
  }
}
