/*
 * Binds the accommodation calendar header layout, whose root is itself a TravelTargetDateTimeView,
 * so the binding holds that one view under two fields. inflate creates the layout and hands it to
 * bind, which checks for null and casts; no child lookups are needed.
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

public final class TravelCalendarHeaderTypeAccommodationBinding implements ViewBinding {
  @NonNull
  private final TravelTargetDateTimeView rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final TravelTargetDateTimeView dateTimeView;

  private TravelCalendarHeaderTypeAccommodationBinding(@NonNull TravelTargetDateTimeView rootView,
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
  public static TravelCalendarHeaderTypeAccommodationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_calendar_header_type_accommodation, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCalendarHeaderTypeAccommodationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TravelTargetDateTimeView.
    TravelTargetDateTimeView dateTimeView = (TravelTargetDateTimeView) rootView;

    return new TravelCalendarHeaderTypeAccommodationBinding((TravelTargetDateTimeView) rootView,
        dateTimeView);
  }
}
