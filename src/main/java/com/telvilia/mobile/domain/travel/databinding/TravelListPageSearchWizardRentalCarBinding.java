/*
 * Binds the rental-car search wizard row, which is made of three custom views for the region,
 * pick-up date and drop-off date. inflate creates the layout and passes its root to bind. bind
 * finds each custom view by ID beneath that root and wraps them, together with the root
 * LinearLayout, in a binding. If any of the three IDs is absent, bind throws a
 * NullPointerException naming it.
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
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizardRentalCarDropOffDateView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizardRentalCarPickUpDateView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizardRentalCarRegionView;

public final class TravelListPageSearchWizardRentalCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds a specific custom view class. The layout must declare that class under the
   * matching ID, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TravelListSearchWizardRentalCarDropOffDateView dropoffLayout;

  @NonNull
  public final TravelListSearchWizardRentalCarPickUpDateView pickupLayout;

  @NonNull
  public final TravelListSearchWizardRentalCarRegionView regionLayout;

  private TravelListPageSearchWizardRentalCarBinding(@NonNull LinearLayout rootView,
      @NonNull TravelListSearchWizardRentalCarDropOffDateView dropoffLayout,
      @NonNull TravelListSearchWizardRentalCarPickUpDateView pickupLayout,
      @NonNull TravelListSearchWizardRentalCarRegionView regionLayout) {
    this.rootView = rootView;
    this.dropoffLayout = dropoffLayout;
    this.pickupLayout = pickupLayout;
    this.regionLayout = regionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageSearchWizardRentalCarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_rental_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageSearchWizardRentalCarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookup order is drop-off, pick-up, region. For example, with pickup_layout missing, the
      // message names pickup_layout and region_layout is never searched.
      id = R.id.dropoff_layout;
      TravelListSearchWizardRentalCarDropOffDateView dropoffLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropoffLayout == null) {
        break missingId;
      }

      id = R.id.pickup_layout;
      TravelListSearchWizardRentalCarPickUpDateView pickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupLayout == null) {
        break missingId;
      }

      id = R.id.region_layout;
      TravelListSearchWizardRentalCarRegionView regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root is cast to LinearLayout here and
      // fails with ClassCastException for any other type.
      return new TravelListPageSearchWizardRentalCarBinding((LinearLayout) rootView, dropoffLayout,
          pickupLayout, regionLayout);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
