/*
 * Binds a layout whose root view is itself the drop-off wizard sub-view. inflate creates it, and
 * bind casts the root without any child lookups, so rootView and dropoffView hold the same object.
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

public final class TravelListPageSearchWizardRentalCarDropoffBinding implements ViewBinding {
  @NonNull
  private final TravelListSearchWizardMainSubView rootView;

  @NonNull
  public final TravelListSearchWizardMainSubView dropoffView;

  private TravelListPageSearchWizardRentalCarDropoffBinding(
      @NonNull TravelListSearchWizardMainSubView rootView,
      @NonNull TravelListSearchWizardMainSubView dropoffView) {
    this.rootView = rootView;
    this.dropoffView = dropoffView;
  }

  @Override
  @NonNull
  public TravelListSearchWizardMainSubView getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageSearchWizardRentalCarDropoffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_rental_car_dropoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageSearchWizardRentalCarDropoffBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named rootView even though the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is of another class. There is no missing-ID
    // path in this bind.
    TravelListSearchWizardMainSubView dropoffView = (TravelListSearchWizardMainSubView) rootView;

    return new TravelListPageSearchWizardRentalCarDropoffBinding((TravelListSearchWizardMainSubView) rootView,
        dropoffView);
  }
}
