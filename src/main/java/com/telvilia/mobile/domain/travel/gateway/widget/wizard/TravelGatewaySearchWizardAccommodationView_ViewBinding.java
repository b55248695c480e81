/*
 * Extends the base wizard binding for the accommodation wizard view. The superclass constructor
 * binds the shared input, radio and select-button fields first. This class then binds the
 * date/customer row and attaches click handlers to five layouts, each forwarding to an onClick
 * method of the view. Each clickable layout is kept in a field so unbind can detach its listener
 * before handing over to the base unbind, which clears the shared fields.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateCustomerView;

public class TravelGatewaySearchWizardAccommodationView_ViewBinding extends TravelGatewaySearchWizardBaseView_ViewBinding {
    /**
     * This reference is kept apart from the base class's reference, so this level can detect a
     * repeat unbind before touching the listener views.
     */
    private TravelGatewaySearchWizardAccommodationView boundAccommodationView;
    private View customerCountLayout;
    private View dateDescriptionLayout;
    private View searchLayout;
    private View selectButtonLayout;
    private View topSearchLayout;

    @UiThread
    public TravelGatewaySearchWizardAccommodationView_ViewBinding(final TravelGatewaySearchWizardAccommodationView target, View source) {
        // Java requires super to run first, and it already fills the inherited fields. So
        // select_button_layout is both the base's selectButtonView and, below, a click target.
        super(target, source);
        this.boundAccommodationView = target;
        target.dateCustomerView = Utils.findRequiredViewAsType(source, R.id.date_customer_layout, "field 'dateCustomerView'", TravelGatewaySearchWizardDateCustomerView.class);
        View view = Utils.findRequiredView(source, R.id.top_search_layout, "method 'onClickTopSearch'");
        this.topSearchLayout = view;
        // The debouncing listener ignores further clicks until a re-enable runnable, posted on the
        // first click, has run. So a rapid double tap reaches onClickTopSearch once.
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
        View view3 = Utils.findRequiredView(source, R.id.date_description_layout, "method 'onClickDate'");
        this.dateDescriptionLayout = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDate();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.customer_count_layout, "method 'onClickCustomerCount'");
        this.customerCountLayout = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCustomerCount();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.select_button_layout, "method 'onClickSelectButton'");
        this.selectButtonLayout = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectButton();
            }
        });
    }

    @Override
    public void unbind() {
        TravelGatewaySearchWizardAccommodationView target = this.boundAccommodationView;
        if (target != null) {
            this.boundAccommodationView = null;
            target.dateCustomerView = null;
            // Each anonymous listener captures target. Detaching it stops a later click on the
            // layout from calling into the view after unbind.
            this.topSearchLayout.setOnClickListener(null);
            this.topSearchLayout = null;
            this.searchLayout.setOnClickListener(null);
            this.searchLayout = null;
            this.dateDescriptionLayout.setOnClickListener(null);
            this.dateDescriptionLayout = null;
            this.customerCountLayout.setOnClickListener(null);
            this.customerCountLayout = null;
            this.selectButtonLayout.setOnClickListener(null);
            this.selectButtonLayout = null;
            // Base unbind runs last. Its own guard still passes, because only this class's
            // reference has been cleared so far.
            super.unbind();
            return;
        }
        // Reached only when this binding was already unbound.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
