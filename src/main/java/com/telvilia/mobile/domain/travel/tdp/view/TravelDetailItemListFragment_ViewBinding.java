/*
 * Binds the item list fragment's header, the layout under no_results_founds_closed_sale_layout,
 * and the recycler view container to views in source by id, and nulls all three on unbind. Each
 * lookup checks both presence and type, throwing an IllegalStateException that names the field
 * when either check fails.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelClosedSaleAndNoResultsFoundsLayout;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;

public class TravelDetailItemListFragment_ViewBinding implements Unbinder {
    private TravelDetailItemListFragment fragment;

    @UiThread
    public TravelDetailItemListFragment_ViewBinding(TravelDetailItemListFragment fragment, View source) {
        this.fragment = fragment;

        // This header is found under header_view, while the accommodation list binder looks up
        // layout_header for a field of the same type, so the two layouts are not interchangeable.
        fragment.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", ItemListHeaderView.class);
        fragment.closedSaleNoResultsLayout = Utils.findRequiredViewAsType(source, R.id.no_results_founds_closed_sale_layout, "field 'closedSaleNoResultsLayout'", TravelClosedSaleAndNoResultsFoundsLayout.class);
        fragment.travelRecyclerView = Utils.findRequiredViewAsType(source, R.id.travel_recycler_view, "field 'travelRecyclerView'", TravelRecyclerViewContainer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailItemListFragment fragment = this.fragment;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.headerView = null;
        fragment.closedSaleNoResultsLayout = null;
        fragment.travelRecyclerView = null;
    }
}
