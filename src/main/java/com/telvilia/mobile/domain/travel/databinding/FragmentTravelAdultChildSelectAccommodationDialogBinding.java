/*
 * Binds the fragment_travel_adult_child_select_accommodation_dialog layout: a RelativeLayout root
 * with an AdultChildSelectPopupAccommodationView, a divider View and a TravelTargetDateTimeView.
 * inflate inflates detached, adds the root to parent when asked, and passes it to bind. bind
 * resolves the three children in field order and either builds the binding or throws with the name
 * of the first missing ID.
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
import com.telvilia.mobile.domain.travel.tdp.widget.AdultChildSelectPopupAccommodationView;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelTargetDateTimeView;

public final class FragmentTravelAdultChildSelectAccommodationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdultChildSelectPopupAccommodationView adultChildSelectPopupView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View checkInCheckOutLayoutDivider;

  @NonNull
  public final TravelTargetDateTimeView checkInCheckOutView;

  @NonNull
  public final RelativeLayout rootContainer;

  private FragmentTravelAdultChildSelectAccommodationDialogBinding(
      @NonNull RelativeLayout rootView,
      @NonNull AdultChildSelectPopupAccommodationView adultChildSelectPopupView,
      @NonNull View checkInCheckOutLayoutDivider,
      @NonNull TravelTargetDateTimeView checkInCheckOutView,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.adultChildSelectPopupView = adultChildSelectPopupView;
    this.checkInCheckOutLayoutDivider = checkInCheckOutLayoutDivider;
    this.checkInCheckOutView = checkInCheckOutView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelAdultChildSelectAccommodationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take the parent's layout params while
    // the returned view stays the inflated root. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_travel_adult_child_select_accommodation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelAdultChildSelectAccommodationDialogBinding bind(
      @NonNull View rootView) {
    int id;
    // id is set before each search so that a break carries the failing ID to the throw. Lookups
    // after a missing view do not run, and the root cast happens only after all three have
    // succeeded.
    missingId: {
      id = R.id.adult_child_select_poppup_view;
      AdultChildSelectPopupAccommodationView adultChildSelectPopupView = ViewBindings.findChildViewById(rootView, id);
      if (adultChildSelectPopupView == null) {
        break missingId;
      }

      id = R.id.check_in_check_out_layout_divider;
      View checkInCheckOutLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkInCheckOutLayoutDivider == null) {
        break missingId;
      }

      id = R.id.check_in_check_out_view;
      TravelTargetDateTimeView checkInCheckOutView = ViewBindings.findChildViewById(rootView, id);
      if (checkInCheckOutView == null) {
        break missingId;
      }

      // rootContainer is the same RelativeLayout as rootView. A layout root of another type makes
      // this cast throw ClassCastException instead of the missing-ID exception.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new FragmentTravelAdultChildSelectAccommodationDialogBinding((RelativeLayout) rootView,
          adultChildSelectPopupView, checkInCheckOutLayoutDivider, checkInCheckOutView,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
