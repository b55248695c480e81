/*
 * Binds the fragment_travel_adult_child_select_dialog layout: a RelativeLayout root holding an
 * AdultChildSelectPopupView, a divider View and a TravelTargetDateTimeView. Callers either use
 * inflate, which inflates without attaching, optionally adds the root to parent and calls bind, or
 * call bind on an existing view. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one not found.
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
import com.telvilia.mobile.domain.travel.tdp.widget.AdultChildSelectPopupView;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelTargetDateTimeView;

public final class FragmentTravelAdultChildSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdultChildSelectPopupView adultChildSelectPopupView;

  @NonNull
  public final View checkInCheckOutLayoutDivider;

  @NonNull
  public final TravelTargetDateTimeView checkInCheckOutView;

  @NonNull
  public final RelativeLayout rootContainer;

  private FragmentTravelAdultChildSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AdultChildSelectPopupView adultChildSelectPopupView,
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
  public static FragmentTravelAdultChildSelectDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. Inflating with attach set to false
    // keeps the return value the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_travel_adult_child_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelAdultChildSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first. For example, if only check_in_check_out_view is absent,
    // the first two lookups succeed, id is left at R.id.check_in_check_out_view, and the message
    // names it.
    missingId: {
      id = R.id.adult_child_select_poppup_view;
      // The generic lookup assigns straight to AdultChildSelectPopupView, so a view with this ID
      // but a different class throws ClassCastException here instead of being reported as missing.
      AdultChildSelectPopupView adultChildSelectPopupView = ViewBindings.findChildViewById(rootView, id);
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

      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new FragmentTravelAdultChildSelectDialogBinding((RelativeLayout) rootView,
          adultChildSelectPopupView, checkInCheckOutLayoutDivider, checkInCheckOutView,
          rootContainer);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
