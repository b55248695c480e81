/*
 * Wraps the rental-car region layout, whose root is itself a TravelListSearchWizardMainSubView, so
 * callers get typed access to one view through both getRoot and regionView. inflate builds the
 * layout and hands it to bind, which checks and casts the root and does no child lookups.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizardMainSubView;

public final class TravelListPageSearchWizardRentalCarRegionBinding implements ViewBinding {
  @NonNull
  private final TravelListSearchWizardMainSubView rootView;

  @NonNull
  public final TravelListSearchWizardMainSubView regionView;

  private TravelListPageSearchWizardRentalCarRegionBinding(
      @NonNull TravelListSearchWizardMainSubView rootView,
      @NonNull TravelListSearchWizardMainSubView regionView) {
    this.rootView = rootView;
    this.regionView = regionView;
  }

  @Override
  @NonNull
  public TravelListSearchWizardMainSubView getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageSearchWizardRentalCarRegionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params;
    // attaching happens below only on request, and then parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_rental_car_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageSearchWizardRentalCarRegionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The region view is the root itself, so both fields reference one object; a root of any other
    // type throws ClassCastException here.
    TravelListSearchWizardMainSubView regionView = (TravelListSearchWizardMainSubView) rootView;

    return new TravelListPageSearchWizardRentalCarRegionBinding((TravelListSearchWizardMainSubView) rootView, regionView);
  }
}
