/*
 * Binds the rental car search wizard on the travel list page: a LinearLayout root holding three
 * custom widgets for region, pick-up date and drop-off date. inflate creates the root, attaches it
 * to parent when asked and passes it to bind. bind looks up drop-off, then pick-up, then region,
 * and throws naming the first one missing.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizardRentalCarDropOffDateView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizardRentalCarPickUpDateView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListSearchWizardRentalCarRegionView;

public final class TravelListPageSearchWizardRentalCarV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the drop-off widget class, so the layout must declare that exact class, or a
   * subclass, under dropoff_layout. Otherwise the lookup's unchecked cast throws
   * ClassCastException.
   */
  @NonNull
  public final TravelListSearchWizardRentalCarDropOffDateView dropoffLayout;

  @NonNull
  public final TravelListSearchWizardRentalCarPickUpDateView pickupLayout;

  @NonNull
  public final TravelListSearchWizardRentalCarRegionView regionLayout;

  private TravelListPageSearchWizardRentalCarV2Binding(@NonNull LinearLayout rootView,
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
  public static TravelListPageSearchWizardRentalCarV2Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order is drop-off, pick-up, region, so if both pickup_layout and region_layout
    // are absent, the exception names pickup_layout.
    missingId: {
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

      // The cast to LinearLayout happens only after all three widgets are found, so a wrong root
      // class surfaces here rather than in the lookups.
      return new TravelListPageSearchWizardRentalCarV2Binding((LinearLayout) rootView, dropoffLayout,
          pickupLayout, regionLayout);
    }
    // The exception message carries the full resource name of the failing ID from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelListPageSearchWizardRentalCarV2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters. The root is added to parent below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_rental_car_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TravelListPageSearchWizardRentalCarV2Binding.bind(root);
  }
}
