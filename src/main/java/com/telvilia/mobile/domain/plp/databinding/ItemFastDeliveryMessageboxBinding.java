/*
 * Binds the views of item_fast_delivery_messagebox, which inflate places straight into the given
 * parent, so that parent serves as the root. The binding carries eleven child views: the delivery
 * info text and layout; hour, minute and second texts; two split texts; timer component and
 * condition views; a divider; and a search number text. bind looks them up one by one in a fixed
 * order and throws naming the first id it cannot find, so every view must be present for a binding
 * to exist.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;

public final class ItemFastDeliveryMessageboxBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever View was given to bind. It is never cast, so
   * any View type works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deliveryInfo;

  @NonNull
  public final LinearLayout deliveryInfoLayout;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView searchNumberTextView;

  /**
   * Typed as a plain View, so any view type with id search_result_divider satisfies the lookup.
   */
  @NonNull
  public final View searchResultDivider;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout timerComponent;

  @NonNull
  public final TextView timerCondition;

  @NonNull
  public final TextView tvTimeSplitHour;

  @NonNull
  public final TextView tvTimeSplitMinute;

  private ItemFastDeliveryMessageboxBinding(@NonNull View rootView,
      @NonNull TextView deliveryInfo, @NonNull LinearLayout deliveryInfoLayout,
      @NonNull TextView hourText, @NonNull TextView minuteText,
      @NonNull TextView searchNumberTextView, @NonNull View searchResultDivider,
      @NonNull TextView secondText, @NonNull LinearLayout timerComponent,
      @NonNull TextView timerCondition, @NonNull TextView tvTimeSplitHour,
      @NonNull TextView tvTimeSplitMinute) {
    this.rootView = rootView;
    this.deliveryInfo = deliveryInfo;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.searchNumberTextView = searchNumberTextView;
    this.searchResultDivider = searchResultDivider;
    this.secondText = secondText;
    this.timerComponent = timerComponent;
    this.timerCondition = timerCondition;
    this.tvTimeSplitHour = tvTimeSplitHour;
    this.tvTimeSplitMinute = tvTimeSplitMinute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastDeliveryMessageboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails here with the message parent, before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument form attaches the layout's views to parent and
    // returns parent. That is why the next line binds parent directly.
    inflater.inflate(R.layout.item_fast_delivery_messagebox, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemFastDeliveryMessageboxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. A failed lookup breaks out of this labeled block with id still
    // naming that view, and the code after the block reports it.
    missingId: {
      id = R.id.deliveryInfo;
      TextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.delivery_info_layout;
      LinearLayout deliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLayout == null) {
        break missingId;
      }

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

      id = R.id.search_number_textview;
      TextView searchNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchNumberTextView == null) {
        break missingId;
      }

      id = R.id.search_result_divider;
      View searchResultDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDivider == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.timerComponent;
      LinearLayout timerComponent = ViewBindings.findChildViewById(rootView, id);
      if (timerComponent == null) {
        break missingId;
      }

      id = R.id.timerCondition;
      TextView timerCondition = ViewBindings.findChildViewById(rootView, id);
      if (timerCondition == null) {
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

      // Reached only once all eleven lookups succeed. The arguments follow the constructor's
      // parameter order, which lists the views in the same order as the lookups.
      return new ItemFastDeliveryMessageboxBinding(rootView, deliveryInfo, deliveryInfoLayout,
          hourText, minuteText, searchNumberTextView, searchResultDivider, secondText,
          timerComponent, timerCondition, tvTimeSplitHour, tvTimeSplitMinute);
    }
    // getResourceName converts the numeric id into its package:type/name form. For example, a
    // missing hour_text view is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
