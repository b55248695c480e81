/*
 * Binds the location detail layout, a LinearLayout root with a title, a description view, address
 * rows, a loading overlay and a MapView inside a FrameLayout container. inflate creates the tree
 * and hands the root to bind, which looks up eleven children by id in alphabetical order of their
 * id names and constructs the binding only after all are found. A missing child aborts with a
 * NullPointerException naming its resource, and a child of an unexpected class fails its cast, so
 * an instance always holds non-null views of the declared types.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.DescriptionDetailView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.google.android.gms.maps.MapView;

public final class TravelLocationDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DescriptionDetailView detailDescription;

  @NonNull
  public final TravelTextView fullAddress;

  @NonNull
  public final LinearLayout fullAddressLayout;

  @NonNull
  public final TravelTextView fullAddressTitle;

  @NonNull
  public final RelativeLayout loadingView;

  /**
   * The binding only locates the MapView; nothing here forwards its lifecycle callbacks, which the
   * Maps library expects the owner of the view to do.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TravelTextView mapAddressDescription;

  @NonNull
  public final LinearLayout mapAddressLayout;

  @NonNull
  public final TravelTextView mapAddressTitle;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TravelTextView titleText;

  /**
   * Private, so the only route to an instance is bind, after each argument has been checked for
   * null.
   */
  private TravelLocationDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull DescriptionDetailView detailDescription, @NonNull TravelTextView fullAddress,
      @NonNull LinearLayout fullAddressLayout, @NonNull TravelTextView fullAddressTitle,
      @NonNull RelativeLayout loadingView, @NonNull MapView map,
      @NonNull TravelTextView mapAddressDescription, @NonNull LinearLayout mapAddressLayout,
      @NonNull TravelTextView mapAddressTitle, @NonNull FrameLayout mapContainer,
      @NonNull TravelTextView titleText) {
    this.rootView = rootView;
    this.detailDescription = detailDescription;
    this.fullAddress = fullAddress;
    this.fullAddressLayout = fullAddressLayout;
    this.fullAddressTitle = fullAddressTitle;
    this.loadingView = loadingView;
    this.map = map;
    this.mapAddressDescription = mapAddressDescription;
    this.mapAddressLayout = mapAddressLayout;
    this.mapAddressTitle = mapAddressTitle;
    this.mapContainer = mapContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelLocationDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; if attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.travel_location_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelLocationDetailViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id so the failure path can report exactly the view that was
      // absent.
      id = R.id.detail_description;
      DescriptionDetailView detailDescription = (DescriptionDetailView) ViewBindings.findChildViewById(rootView, id);
      if (detailDescription == null) {
        break missingId;
      }

      id = R.id.full_address;
      TravelTextView fullAddress = (TravelTextView) ViewBindings.findChildViewById(rootView, id);
      if (fullAddress == null) {
        break missingId;
      }

      id = R.id.full_address_layout;
      LinearLayout fullAddressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullAddressLayout == null) {
        break missingId;
      }

      id = R.id.full_address_title;
      TravelTextView fullAddressTitle = (TravelTextView) ViewBindings.findChildViewById(rootView, id);
      if (fullAddressTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.map;
      // Casting to the Maps library's MapView means the layout's map element must be that class or
      // a subclass of it.
      MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_address_description;
      TravelTextView mapAddressDescription = (TravelTextView) ViewBindings.findChildViewById(rootView, id);
      if (mapAddressDescription == null) {
        break missingId;
      }

      id = R.id.map_address_layout;
      LinearLayout mapAddressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapAddressLayout == null) {
        break missingId;
      }

      id = R.id.map_address_title;
      TravelTextView mapAddressTitle = (TravelTextView) ViewBindings.findChildViewById(rootView, id);
      if (mapAddressTitle == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TravelTextView titleText = (TravelTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new TravelLocationDetailViewBinding((LinearLayout) rootView, detailDescription,
          fullAddress, fullAddressLayout, fullAddressTitle, loadingView, map,
          mapAddressDescription, mapAddressLayout, mapAddressTitle, mapContainer, titleText);
    }
    // On a break, id holds the absent view's id, e.g. a missing R.id.map gives a message ending in
    // package:id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
