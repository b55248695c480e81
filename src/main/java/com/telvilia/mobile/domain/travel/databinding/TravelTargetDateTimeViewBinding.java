/*
 * Binds the target date-and-time layout, a LinearLayout root with nine required children. These
 * are an all-date check view, a close icon, start and end text views, a ripple container, a
 * separate accommodation container, a date-time text, a time-value view and a title text. inflate
 * builds the tree unattached, adds it to the parent when asked and hands it to bind. bind resolves
 * each child by id and either returns a binding with every field filled or throws, naming the
 * first missing id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelAllDateCheckView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelTimeValueView;

public final class TravelTargetDateTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelAllDateCheckView allDateCheckView;

  /**
   * Filled from the layout id iv_close, not close_icon. Renaming this field leaves the layout
   * untouched, but changing that id breaks bind.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * Declared with a custom text view type, so the lookup throws ClassCastException if the layout
   * places a different view class under this id.
   */
  @NonNull
  public final CoupangTextView targetDateTimeEnd;

  @NonNull
  public final RippleLinearLayout targetDateTimeLayout;

  /**
   * A plain LinearLayout, while targetDateTimeLayout above is a RippleLinearLayout. Both ids must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout targetDateTimeLayoutAccommodation;

  @NonNull
  public final CoupangTextView targetDateTimeStart;

  @NonNull
  public final TextView targetDateTimeText;

  @NonNull
  public final TravelTimeValueView timeValueView;

  @NonNull
  public final TextView titleText;

  private TravelTargetDateTimeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TravelAllDateCheckView allDateCheckView, @NonNull ImageView closeIcon,
      @NonNull CoupangTextView targetDateTimeEnd,
      @NonNull RippleLinearLayout targetDateTimeLayout,
      @NonNull LinearLayout targetDateTimeLayoutAccommodation,
      @NonNull CoupangTextView targetDateTimeStart, @NonNull TextView targetDateTimeText,
      @NonNull TravelTimeValueView timeValueView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allDateCheckView = allDateCheckView;
    this.closeIcon = closeIcon;
    this.targetDateTimeEnd = targetDateTimeEnd;
    this.targetDateTimeLayout = targetDateTimeLayout;
    this.targetDateTimeLayoutAccommodation = targetDateTimeLayoutAccommodation;
    this.targetDateTimeStart = targetDateTimeStart;
    this.targetDateTimeText = targetDateTimeText;
    this.timeValueView = timeValueView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelTargetDateTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; the returned view is the layout root.
    View root = inflater.inflate(R.layout.travel_target_date_time_view, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelTargetDateTimeViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id still set.
    int id;
    // Lookup order is all_date_check_view, iv_close, the five target_date_time ids,
    // time_value_view, then title_text. With iv_close and title_text both missing, the message
    // names iv_close.
    missingId: {
      id = R.id.all_date_check_view;
      TravelAllDateCheckView allDateCheckView = ViewBindings.findChildViewById(rootView, id);
      if (allDateCheckView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.target_date_time_end;
      CoupangTextView targetDateTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (targetDateTimeEnd == null) {
        break missingId;
      }

      id = R.id.target_date_time_layout;
      RippleLinearLayout targetDateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetDateTimeLayout == null) {
        break missingId;
      }

      id = R.id.target_date_time_layout_accommodation;
      LinearLayout targetDateTimeLayoutAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (targetDateTimeLayoutAccommodation == null) {
        break missingId;
      }

      id = R.id.target_date_time_start;
      CoupangTextView targetDateTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (targetDateTimeStart == null) {
        break missingId;
      }

      id = R.id.target_date_time_text;
      TextView targetDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (targetDateTimeText == null) {
        break missingId;
      }

      id = R.id.time_value_view;
      TravelTimeValueView timeValueView = ViewBindings.findChildViewById(rootView, id);
      if (timeValueView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All nine children are non-null at this point; the root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new TravelTargetDateTimeViewBinding((LinearLayout) rootView, allDateCheckView,
          closeIcon, targetDateTimeEnd, targetDateTimeLayout, targetDateTimeLayoutAccommodation,
          targetDateTimeStart, targetDateTimeText, timeValueView, titleText);
    }
    // Uses the id of the failed lookup, not the field name, so the message shows iv_close for the
    // close icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
