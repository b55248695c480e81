/*
 * Binds a layout whose root view is itself the pick-up wizard sub-view. inflate creates it, and
 * bind casts the root without any child lookups, so rootView and pickupView hold the same object.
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

public final class TravelListPageSearchWizardRentalCarPickupBinding implements ViewBinding {
  @NonNull
  private final TravelListSearchWizardMainSubView rootView;

  @NonNull
  public final TravelListSearchWizardMainSubView pickupView;

  private TravelListPageSearchWizardRentalCarPickupBinding(
      @NonNull TravelListSearchWizardMainSubView rootView,
      @NonNull TravelListSearchWizardMainSubView pickupView) {
    this.rootView = rootView;
    this.pickupView = pickupView;
  }

  @Override
  @NonNull
  public TravelListSearchWizardMainSubView getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageSearchWizardRentalCarPickupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_rental_car_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageSearchWizardRentalCarPickupBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named rootView even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is of another class. No child is searched
    // by ID, so no missing-view error can occur here.
    TravelListSearchWizardMainSubView pickupView = (TravelListSearchWizardMainSubView) rootView;

    return new TravelListPageSearchWizardRentalCarPickupBinding((TravelListSearchWizardMainSubView) rootView,
        pickupView);
  }
}
