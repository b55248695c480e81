/*
 * Binds the rental-car calendar header, a LinearLayout root holding two TravelTargetDateTimeView
 * children for drop-off and pickup. inflate creates the layout and defers to bind, which looks up
 * both children by id and builds the binding only when every lookup succeeds; otherwise it throws
 * naming the first missing id.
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
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelTargetDateTimeView;

public final class TravelCalendarHeaderTypeRentalCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelTargetDateTimeView dropOffDateTimeView;

  @NonNull
  public final TravelTargetDateTimeView pickupDateTimeView;

  private TravelCalendarHeaderTypeRentalCarBinding(@NonNull LinearLayout rootView,
      @NonNull TravelTargetDateTimeView dropOffDateTimeView,
      @NonNull TravelTargetDateTimeView pickupDateTimeView) {
    this.rootView = rootView;
    this.dropOffDateTimeView = dropOffDateTimeView;
    this.pickupDateTimeView = pickupDateTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelCalendarHeaderTypeRentalCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_calendar_header_type_rental_car, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps the inflated layout as the
    // view handed to bind; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCalendarHeaderTypeRentalCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.target_date_time_view_drop_off;
      TravelTargetDateTimeView dropOffDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dropOffDateTimeView == null) {
        break missingId;
      }

      // Drop-off is checked first, so when both children are missing the message names
      // target_date_time_view_drop_off.
      id = R.id.target_date_time_view_pickup;
      TravelTargetDateTimeView pickupDateTimeView = ViewBindings.findChildViewById(rootView, id);
      if (pickupDateTimeView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new TravelCalendarHeaderTypeRentalCarBinding((LinearLayout) rootView,
          dropOffDateTimeView, pickupDateTimeView);
    }
    // getResourceName gives the full package:type/entry name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
