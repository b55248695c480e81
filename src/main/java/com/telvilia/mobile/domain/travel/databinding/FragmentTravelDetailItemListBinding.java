/*
 * Binds the travel detail item list layout: a LinearLayout root holding a list header, a
 * closed-sale/no-results layout and a recycler view container. inflate creates the layout and
 * passes its root to bind. bind finds each child by id in a fixed order and builds the holder only
 * when all three exist. Otherwise it throws with the resource name of the first id it did not
 * find.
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
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelClosedSaleAndNoResultsFoundsLayout;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;

public final class FragmentTravelDetailItemListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field is filled from R.id.header_view, not from an id that matches the field name.
     */
    @NonNull
    public final ItemListHeaderView itemListHeaderView;

    @NonNull
    public final TravelClosedSaleAndNoResultsFoundsLayout noResultsFoundsClosedSaleLayout;

    @NonNull
    public final TravelRecyclerViewContainer travelRecyclerView;

    private FragmentTravelDetailItemListBinding(@NonNull LinearLayout rootView,
            @NonNull ItemListHeaderView itemListHeaderView,
            @NonNull TravelClosedSaleAndNoResultsFoundsLayout noResultsFoundsClosedSaleLayout,
            @NonNull TravelRecyclerViewContainer travelRecyclerView) {
        this.rootView = rootView;
        this.itemListHeaderView = itemListHeaderView;
        this.noResultsFoundsClosedSaleLayout = noResultsFoundsClosedSaleLayout;
        this.travelRecyclerView = travelRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelDetailItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so a given parent only supplies layout parameters.
        // Adding the layout to the parent depends on the flag below.
        View root = inflater.inflate(R.layout.fragment_travel_detail_item_list, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelDetailItemListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id pointing at the missing view
        // for the error built after this block.
        missingId: {
            // Because the id is header_view, a layout without that id fails here even if it has a
            // view named like the field.
            id = R.id.header_view;
            ItemListHeaderView itemListHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (itemListHeaderView == null) {
                break missingId;
            }

            id = R.id.no_results_founds_closed_sale_layout;
            TravelClosedSaleAndNoResultsFoundsLayout noResultsFoundsClosedSaleLayout = ViewBindings.findChildViewById(rootView, id);
            if (noResultsFoundsClosedSaleLayout == null) {
                break missingId;
            }

            id = R.id.travel_recycler_view;
            TravelRecyclerViewContainer travelRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (travelRecyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type throws ClassCastException
            // only after all three lookups have passed.
            return new FragmentTravelDetailItemListBinding((LinearLayout) rootView, itemListHeaderView,
                    noResultsFoundsClosedSaleLayout, travelRecyclerView);
        }
        // Example: if header_view is missing, the lookups stop at the first check, and header_view
        // is reported even if the other two views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
