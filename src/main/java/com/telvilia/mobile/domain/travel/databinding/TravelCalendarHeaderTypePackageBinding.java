/*
 * Wraps the package calendar header layout, whose root view is a TravelTargetDateTimeView. inflate
 * builds the layout against the optional parent, attaches it only on request, and passes it to
 * bind, which wraps the root with no child lookups, so getRoot and dateTimeView return one object.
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

public final class TravelCalendarHeaderTypePackageBinding implements ViewBinding {
  @NonNull
  private final TravelTargetDateTimeView rootView;

  @NonNull
  public final TravelTargetDateTimeView dateTimeView;

  private TravelCalendarHeaderTypePackageBinding(@NonNull TravelTargetDateTimeView rootView,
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
  public static TravelCalendarHeaderTypePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent shape the root's layout
    // params while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.travel_calendar_header_type_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCalendarHeaderTypePackageBinding bind(@NonNull View rootView) {
    // The explicit check gives a named exception before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TravelTargetDateTimeView dateTimeView = (TravelTargetDateTimeView) rootView;

    return new TravelCalendarHeaderTypePackageBinding((TravelTargetDateTimeView) rootView,
        dateTimeView);
  }
}
