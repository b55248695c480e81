/*
 * Binds the travel_days_date_picker layout, exposing its two date pickers and two time pickers as
 * typed fields. inflate inflates the layout and hands the root to bind, which finds each picker by
 * id and builds the instance only when all four exist. contentLayout is not looked up; it is the
 * root itself, so it and getRoot() are the same LinearLayout.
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
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.DaysDatePickerView;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.DaysTimePickerView;

public final class TravelDaysDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DaysDatePickerView dateCheckin;

  @NonNull
  public final DaysDatePickerView dateCheckout;

  @NonNull
  public final DaysTimePickerView timeCheckin;

  @NonNull
  public final DaysTimePickerView timeCheckout;

  /**
   * Same object as rootView, because bind casts the root and passes it for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private TravelDaysDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DaysDatePickerView dateCheckin, @NonNull DaysDatePickerView dateCheckout,
      @NonNull DaysTimePickerView timeCheckin, @NonNull DaysTimePickerView timeCheckout,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.dateCheckin = dateCheckin;
    this.dateCheckout = dateCheckout;
    this.timeCheckin = timeCheckin;
    this.timeCheckout = timeCheckout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static TravelDaysDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_days_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDaysDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The checks run checkin date, checkout date, checkin time, checkout time, and the first
    // missing one is the one named in the exception.
    missingId: {
      id = R.id.date_checkin;
      DaysDatePickerView dateCheckin = ViewBindings.findChildViewById(rootView, id);
      if (dateCheckin == null) {
        break missingId;
      }

      id = R.id.date_checkout;
      DaysDatePickerView dateCheckout = ViewBindings.findChildViewById(rootView, id);
      if (dateCheckout == null) {
        break missingId;
      }

      id = R.id.time_checkin;
      DaysTimePickerView timeCheckin = ViewBindings.findChildViewById(rootView, id);
      if (timeCheckin == null) {
        break missingId;
      }

      id = R.id.time_checkout;
      DaysTimePickerView timeCheckout = ViewBindings.findChildViewById(rootView, id);
      if (timeCheckout == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a LinearLayout passes the id
      // checks and then fails here with ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new TravelDaysDatePickerBinding((LinearLayout) rootView, dateCheckin, dateCheckout,
          timeCheckin, timeCheckout, contentLayout);
    }
    // getResourceName turns the id that caused the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
