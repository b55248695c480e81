/*
 * Extends the base wizard binding for the tour wizard. It binds the date/customer row and attaches
 * debounced click handlers for the top search, search, date description and select-button layouts,
 * each forwarding to a no-argument method on the view. It matches the accommodation binding except
 * for the customer-count handler. The stored layout references exist only so unbind can remove
 * those listeners before handing over to the base unbind.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateCustomerView;

public class TravelGatewaySearchWizardTourView_ViewBinding extends TravelGatewaySearchWizardBaseView_ViewBinding {
    private TravelGatewaySearchWizardTourView boundTourView;
    private View dateDescriptionLayout;
    private View searchLayout;
    private View selectButtonLayout;
    private View topSearchLayout;

    @UiThread
    public TravelGatewaySearchWizardTourView_ViewBinding(final TravelGatewaySearchWizardTourView target, View source) {
        // super runs first, so the inherited fields, including selectButtonView on
        // select_button_layout, are set before the listener below is attached to that same view.
        super(target, source);
        this.boundTourView = target;
        target.dateCustomerView = Utils.findRequiredViewAsType(source, R.id.date_customer_layout, "field 'dateCustomerView'", TravelGatewaySearchWizardDateCustomerView.class);
        View view = Utils.findRequiredView(source, R.id.top_search_layout, "method 'onClickTopSearch'");
        this.topSearchLayout = view;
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
        // A missing date_description_layout makes construction throw, so the tour layout must
        // contain it, although the ticket binding never looks it up.
        View view3 = Utils.findRequiredView(source, R.id.date_description_layout, "method 'onClickDate'");
        this.dateDescriptionLayout = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDate();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.select_button_layout, "method 'onClickSelectButton'");
        this.selectButtonLayout = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectButton();
            }
        });
    }

    @Override
    public void unbind() {
        TravelGatewaySearchWizardTourView target = this.boundTourView;
        if (target != null) {
            this.boundTourView = null;
            target.dateCustomerView = null;
            // Each listener is detached before its reference is dropped, because once the field is
            // null the view can no longer be reached from here.
            this.topSearchLayout.setOnClickListener(null);
            this.topSearchLayout = null;
            this.searchLayout.setOnClickListener(null);
            this.searchLayout = null;
            this.dateDescriptionLayout.setOnClickListener(null);
            this.dateDescriptionLayout = null;
            this.selectButtonLayout.setOnClickListener(null);
            this.selectButtonLayout = null;
            // Clears the five inherited fields. It throws only if the base reference was already
            // null.
            super.unbind();
            return;
        }
        // Reached only when this binding was already unbound.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
