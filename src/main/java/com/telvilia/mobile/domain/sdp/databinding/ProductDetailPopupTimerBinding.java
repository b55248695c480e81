/*
 * Binds the views of the product_detail_popup_timer layout: three digit texts, a suffix text, an
 * image, a container, and two separator texts. inflate attaches the layout's views to a given
 * parent and calls bind on that parent, so the parent becomes the binding's root. bind resolves
 * all eight ids in declaration order. It throws on the first id that is absent, so a returned
 * binding always has every field non-null.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailPopupTimerBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTimeSplitHour;

  @NonNull
  public final TextView tvTimeSplitMinute;

  private ProductDetailPopupTimerBinding(@NonNull View rootView, @NonNull TextView hourText,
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
  public static ProductDetailPopupTimerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, from hour_text through tv_time_split_minute. A null result
    // breaks out here with id naming the absent view, so only the first missing id is ever
    // reported.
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

      return new ProductDetailPopupTimerBinding(rootView, hourText, minuteText, secondText,
          suffixTitle, timer, timerComponent, tvTimeSplitHour, tvTimeSplitMinute);
    }
    // getResourceName turns the integer id into its readable package:type/entry form. Example: if
    // second_text is missing, hour_text and minute_text are found first, id equals
    // R.id.second_text, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailPopupTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating. bind needs a container to search, and the views are
    // attached to that container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call attaches the inflated views as children of parent. Its
    // return value is not kept because bind searches parent directly.
    inflater.inflate(R.layout.product_detail_popup_timer, parent);
    return ProductDetailPopupTimerBinding.bind(parent);
  }
}
