/*
 * Binds three views of the other-seller fragment from its root view: the list header, the
 * closed-sale/no-results layout and the recycler container. It nulls all three on unbind. Each
 * lookup is required, so a layout missing any id fails during construction rather than leaving a
 * null field.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelClosedSaleAndNoResultsFoundsLayout;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelOtherSellerListHeaderView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;

public class TravelDetailOtherSellerFragment_ViewBinding implements Unbinder {
    private TravelDetailOtherSellerFragment target;

    @UiThread
    public TravelDetailOtherSellerFragment_ViewBinding(TravelDetailOtherSellerFragment target, View source) {
        this.target = target;

        // Lookups run in this order, so the first missing or wrongly typed view throws and leaves
        // the later fields unset.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", TravelOtherSellerListHeaderView.class);
        target.closedSaleNoResultsLayout = Utils.findRequiredViewAsType(source, R.id.no_results_founds_closed_sale_layout, "field 'closedSaleNoResultsLayout'", TravelClosedSaleAndNoResultsFoundsLayout.class);
        target.travelRecyclerView = Utils.findRequiredViewAsType(source, R.id.travel_recycler_view, "field 'travelRecyclerView'", TravelRecyclerViewContainer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailOtherSellerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a repeated unbind is caught by the null check
        // above and throws.
        this.target = null;

        target.headerView = null;
        target.closedSaleNoResultsLayout = null;
        target.travelRecyclerView = null;
    }
}
