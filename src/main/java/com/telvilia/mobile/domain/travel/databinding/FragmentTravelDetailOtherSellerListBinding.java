/*
 * Holds typed references to the header, the closed-sale/no-results layout and the recycler
 * container of one inflated layout whose root is a LinearLayout. Callers either pass an existing
 * view tree to bind, or let inflate create the tree and bind it. Both paths end in the private
 * constructor, so an instance exists only after all three children were found. A missing child
 * makes bind throw NullPointerException naming that child's resource.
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
import com.telvilia.mobile.domain.travel.tdp.widget.TravelClosedSaleAndNoResultsFoundsLayout;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelOtherSellerListHeaderView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;

public final class FragmentTravelDetailOtherSellerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelOtherSellerListHeaderView headerView;

  @NonNull
  public final TravelClosedSaleAndNoResultsFoundsLayout noResultsFoundClosedSaleLayout;

  @NonNull
  public final TravelRecyclerViewContainer travelRecyclerView;

  private FragmentTravelDetailOtherSellerListBinding(@NonNull LinearLayout rootView,
      @NonNull TravelOtherSellerListHeaderView headerView,
      @NonNull TravelClosedSaleAndNoResultsFoundsLayout noResultsFoundClosedSaleLayout,
      @NonNull TravelRecyclerViewContainer travelRecyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.noResultsFoundClosedSaleLayout = noResultsFoundClosedSaleLayout;
    this.travelRecyclerView = travelRecyclerView;
  }

  @NonNull
  public static FragmentTravelDetailOtherSellerListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block leaves id set to the lookup that failed; e.g. if header_view
    // is found but no_results_founds_closed_sale_layout is not, the message ends in
    // id/no_results_founds_closed_sale_layout.
    missingId: {
      id = R.id.header_view;
      TravelOtherSellerListHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.no_results_founds_closed_sale_layout;
      TravelClosedSaleAndNoResultsFoundsLayout noResultsFoundClosedSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundClosedSaleLayout == null) {
        break missingId;
      }

      id = R.id.travel_recycler_view;
      TravelRecyclerViewContainer travelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (travelRecyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentTravelDetailOtherSellerListBinding((LinearLayout) rootView, headerView,
          noResultsFoundClosedSaleLayout, travelRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTravelDetailOtherSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // gets the view it casts; parent, when given, still supplies layout params, and the view is
    // attached afterwards only if asked.
    View root = inflater.inflate(R.layout.fragment_travel_detail_other_seller_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
