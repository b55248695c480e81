/*
 * Extends the base wizard binding for the ticket wizard. It binds the date/customer row and
 * attaches debounced click handlers for the top search, search and select-button layouts, each
 * forwarding to the matching method of the view. Unlike the accommodation and tour bindings, it
 * has no date-description or customer-count handler. unbind removes the three listeners, nulls the
 * row field and then runs the base unbind.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateCustomerView;

public class TravelGatewaySearchWizardTicketView_ViewBinding extends TravelGatewaySearchWizardBaseView_ViewBinding {
    private TravelGatewaySearchWizardTicketView boundTicketView;
    private View searchLayout;
    private View selectButtonLayout;
    private View topSearchLayout;

    @UiThread
    public TravelGatewaySearchWizardTicketView_ViewBinding(final TravelGatewaySearchWizardTicketView target, View source) {
        super(target, source);
        this.boundTicketView = target;
        // Bound only as a field; the date row gets no click handler through this binding.
        target.dateCustomerView = Utils.findRequiredViewAsType(source, R.id.date_customer_layout, "field 'dateCustomerView'", TravelGatewaySearchWizardDateCustomerView.class);
        View view = Utils.findRequiredView(source, R.id.top_search_layout, "method 'onClickTopSearch'");
        this.topSearchLayout = view;
        // Debounced, so repeat taps that come before the re-enable post has run reach
        // onClickTopSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopSearch();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.search_layout, "method 'onClickSearch'");
        this.searchLayout = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearch();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.select_button_layout, "method 'onClickSelectButton'");
        this.selectButtonLayout = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectButton();
            }
        });
    }

    @Override
    public void unbind() {
        TravelGatewaySearchWizardTicketView target = this.boundTicketView;
        // The first unbind clears this reference before calling super.unbind(). A second call
        // finds it null and throws below.
        if (target != null) {
            this.boundTicketView = null;
            target.dateCustomerView = null;
            this.topSearchLayout.setOnClickListener(null);
            this.topSearchLayout = null;
            this.searchLayout.setOnClickListener(null);
            this.searchLayout = null;
            this.selectButtonLayout.setOnClickListener(null);
            this.selectButtonLayout = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
