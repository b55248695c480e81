/*
 * Binds the countdown_time_view layout to six TextViews, an ImageView and a LinearLayout. inflate
 * puts the layout into a required parent and binds that parent, so the root returned by getRoot is
 * the caller's parent. bind looks up the eight IDs one after another and throws for the first
 * missing one, so a completed binding always carries eight non-null views.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CountdownTimeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView suffixTitle;

  @NonNull
  public final ImageView timer;

  @NonNull
  public final LinearLayout timerComponent;

  /**
   * Resolved from tv_time_split_hour. Together with tvTimeSplitMinute, these are the last two IDs
   * bind checks.
   */
  @NonNull
  public final TextView tvTimeSplitHour;

  @NonNull
  public final TextView tvTimeSplitMinute;

  private CountdownTimeViewBinding(@NonNull View rootView, @NonNull TextView hourText,
      @NonNull TextView minuteText, @NonNull TextView secondText, @NonNull TextView suffixTitle,
      @NonNull ImageView timer, @NonNull LinearLayout timerComponent,
      @NonNull TextView tvTimeSplitHour, @NonNull TextView tvTimeSplitMinute) {
    this.rootView = rootView;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.secondText = secondText;
    this.suffixTitle = suffixTitle;
    this.timer = timer;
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
  public static CountdownTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check, so the failure names parent before inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root attaches the inflated views to parent and returns parent, so no
    // separate addView call is needed.
    inflater.inflate(R.layout.countdown_time_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CountdownTimeViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so the error path after the labelled block can report
    // it.
    int id;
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

      id = R.id.suffix_title;
      TextView suffixTitle = ViewBindings.findChildViewById(rootView, id);
      if (suffixTitle == null) {
        break missingId;
      }

      id = R.id.timer;
      ImageView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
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

      return new CountdownTimeViewBinding(rootView, hourText, minuteText, secondText, suffixTitle,
          timer, timerComponent, tvTimeSplitHour, tvTimeSplitMinute);
    }
    // For example, if the first five lookups succeed and timer_component is absent, id is
    // R.id.timer_component, and getResourceName yields its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
