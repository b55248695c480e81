/*
 * Binds the travel list map header layout. inflate creates it from its resource, and bind checks
 * for the map view and its background gradient view, then returns typed references to them and to
 * the root. A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.google.android.gms.maps.MapView;

public final class FragmentTravelListHeaderMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView; bind fills both from the one root view it is given.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View mapViewBackgroundGradient;

  private FragmentTravelListHeaderMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull MapView mapView,
      @NonNull View mapViewBackgroundGradient) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.mapView = mapView;
    this.mapViewBackgroundGradient = mapViewBackgroundGradient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelListHeaderMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travel_list_header_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelListHeaderMapBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if both children exist.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // map_view is checked before map_view_background_gradient, so when both are missing, only
      // map_view is reported.
      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.map_view_background_gradient;
      View mapViewBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (mapViewBackgroundGradient == null) {
        break missingId;
      }

      return new FragmentTravelListHeaderMapBinding((RelativeLayout) rootView, rootLayout, mapView,
          mapViewBackgroundGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
