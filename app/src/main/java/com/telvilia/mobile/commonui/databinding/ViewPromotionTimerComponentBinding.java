/*
 * Binds the hour, minute and second cells of a time layout, each a FrameLayout with its own
 * TextView, plus the two separator TextViews between them. inflate adds the layout's views
 * directly into the given parent and then binds with parent as the root, so getRoot returns the
 * caller's own container. bind looks up all eight IDs in a fixed order and throws as soon as one
 * is missing, so a binding exists only when every field is non-null.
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

public final class ViewPromotionTimerComponentBinding implements ViewBinding {
  /**
   * The root is the parent passed to inflate, or whatever view bind was given; it is never a view
   * created by this class.
   */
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

  private ViewPromotionTimerComponentBinding(@NonNull View rootView,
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
  public static ViewPromotionTimerComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind must search parent; the
    // hierarchy returned by this call is discarded.
    inflater.inflate(R.layout.view_promotion_timer_component, parent);
    // The lookup covers all of parent's children. If parent already holds views with these IDs,
    // for example from an earlier inflate of this layout, bind can pick up those views instead of
    // the new ones.
    return bind(parent);
  }

  @NonNull
  public static ViewPromotionTimerComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. For example,
    // if hour_layout and hour_text are found but minute_layout is not, the exception names
    // minute_layout and the later IDs are never checked.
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

      return new ViewPromotionTimerComponentBinding(rootView, hourLayout, hourText, minuteLayout,
          minuteText, secondLayout, secondText, tvTimeSplitHour, tvTimeSplitMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
