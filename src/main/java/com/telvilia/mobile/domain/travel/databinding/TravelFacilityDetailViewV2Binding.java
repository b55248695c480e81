/*
 * Binds the second facility layout, whose root is a HorizontalScrollView holding a LinearLayout
 * facility list. inflate inflates unattached, optionally adds the root to the parent, and calls
 * bind, which finds that one child or throws naming it.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelFacilityDetailViewV2Binding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout facilityListLayout;

  /**
   * Only bind creates instances, after checking that facilityListLayout was found.
   */
  private TravelFacilityDetailViewV2Binding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout facilityListLayout) {
    this.rootView = rootView;
    this.facilityListLayout = facilityListLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFacilityDetailViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the returned view is the HorizontalScrollView root, not the parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.travel_facility_detail_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelFacilityDetailViewV2Binding bind(@NonNull View rootView) {
    // Falls through to the exception when the child view is missing
    int id;
    missingId: {
      id = R.id.facility_list_layout;
      LinearLayout facilityListLayout = ViewBindings.findChildViewById(rootView, id);
      if (facilityListLayout == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView; a root of another type throws
      // ClassCastException.
      return new TravelFacilityDetailViewV2Binding((HorizontalScrollView) rootView,
          facilityListLayout);
    }
    // With a single lookup, the message can only name facility_list_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
