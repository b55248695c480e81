/*
 * Binds the ticket calendar header layout, a single TravelTargetDateTimeView at the root with no
 * children looked up. Calls go from inflate to bind; bind only null-checks and casts, and the
 * binding returns that same view from both getRoot and dateTimeView.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelTargetDateTimeView;

public final class TravelCalendarHeaderTypeTicketBinding implements ViewBinding {
  @NonNull
  private final TravelTargetDateTimeView rootView;

  @NonNull
  public final TravelTargetDateTimeView dateTimeView;

  private TravelCalendarHeaderTypeTicketBinding(@NonNull TravelTargetDateTimeView rootView,
      @NonNull TravelTargetDateTimeView dateTimeView) {
    this.rootView = rootView;
    this.dateTimeView = dateTimeView;
  }

  @Override
  @NonNull
  public TravelTargetDateTimeView getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelCalendarHeaderTypeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_calendar_header_type_ticket, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCalendarHeaderTypeTicketBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the date-time view; a layout whose root has another type fails here with
    // ClassCastException.
    TravelTargetDateTimeView dateTimeView = (TravelTargetDateTimeView) rootView;

    return new TravelCalendarHeaderTypeTicketBinding((TravelTargetDateTimeView) rootView,
        dateTimeView);
  }
}
