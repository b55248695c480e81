/*
 * Binds travel_booking_date_picker, a LinearLayout holding two required TravelDatePickerView
 * children, one for check-in and one for check-out. inflate builds the tree detached, attaches it
 * if asked, and calls bind, which looks up both pickers by ID.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelDatePickerView;

public final class TravelBookingDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.date_checkin, not from an ID matching the field name.
   */
  @NonNull
  public final TravelDatePickerView checkinDatePicker;

  /**
   * Bound from R.id.date_checkout.
   */
  @NonNull
  public final TravelDatePickerView checkoutDatePicker;

  private TravelBookingDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TravelDatePickerView checkinDatePicker,
      @NonNull TravelDatePickerView checkoutDatePicker) {
    this.rootView = rootView;
    this.checkinDatePicker = checkinDatePicker;
    this.checkoutDatePicker = checkoutDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelBookingDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_booking_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelBookingDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs are date_checkin and date_checkout, so a missing view is reported under those
      // names, not under the field names.
      id = R.id.date_checkin;
      TravelDatePickerView checkinDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (checkinDatePicker == null) {
        break missingId;
      }

      id = R.id.date_checkout;
      TravelDatePickerView checkoutDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDatePicker == null) {
        break missingId;
      }

      return new TravelBookingDatePickerBinding((LinearLayout) rootView, checkinDatePicker,
          checkoutDatePicker);
    }
    // Only reached after a break; it converts the failed ID to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
