/*
 * Extends the base wizard binding for the rental car wizard. After the base fields are bound, it
 * binds the pick-up and drop-off date rows, the top area and area views, and binds the search
 * input again. It attaches debounced click handlers to six views. Three of those views are both a
 * field on the target and a click target, so the same found View is cast into the field and also
 * kept here for listener removal. unbind detaches all six listeners, nulls the fields, then defers
 * to the base unbind.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardAreaView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateCustomerView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardSearchInputView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardTopAreaView;

public class TravelGatewaySearchWizardRentalCarView_ViewBinding extends TravelGatewaySearchWizardBaseView_ViewBinding {
    private TravelGatewaySearchWizardRentalCarView boundRentalCarView;
    private View dropOffLayout;
    private View pickUpLayout;
    private View searchLayout;
    private View selectButtonLayout;
    private View topAreaLayout;
    private View topSearchLayout;

    @UiThread
    public TravelGatewaySearchWizardRentalCarView_ViewBinding(final TravelGatewaySearchWizardRentalCarView target, View source) {
        super(target, source);
        this.boundRentalCarView = target;
        // The view is found once as a plain View and then cast. The uncast reference is what gets
        // the listener and is stored for unbind, and the description names both uses for the
        // missing-view error.
        View view = Utils.findRequiredView(source, R.id.date_customer_layout_pickup, "field 'pickUpDateCustomerView' and method 'onClickPickupDateTime'");
        // castView throws IllegalStateException, naming pickUpDateCustomerView, if the view is not
        // a TravelGatewaySearchWizardDateCustomerView.
        target.pickUpDateCustomerView = Utils.castView(view, R.id.date_customer_layout_pickup, "field 'pickUpDateCustomerView'", TravelGatewaySearchWizardDateCustomerView.class);
        this.pickUpLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPickupDateTime();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.date_customer_layout_drop_off, "field 'dropOffDateCustomerView' and method 'onClickDropOffDateTime'");
        target.dropOffDateCustomerView = Utils.castView(view2, R.id.date_customer_layout_drop_off, "field 'dropOffDateCustomerView'", TravelGatewaySearchWizardDateCustomerView.class);
        this.dropOffLayout = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDropOffDateTime();
            }
        });
        // The base constructor already assigned this field from the same id under the same source.
        // This lookup resolves that id again, and the field holds the same view.
        target.searchInputView = Utils.findRequiredViewAsType(source, R.id.search_input_layout, "field 'searchInputView'", TravelGatewaySearchWizardSearchInputView.class);
        View view3 = Utils.findRequiredView(source, R.id.top_area_layout, "field 'topAreaView' and method 'onClickTopArea'");
        target.topAreaView = Utils.castView(view3, R.id.top_area_layout, "field 'topAreaView'", TravelGatewaySearchWizardTopAreaView.class);
        this.topAreaLayout = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopArea();
            }
        });
        // areaView gets no listener here, unlike topAreaView, so only the top area is clickable
        // through this binding.
        target.areaView = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaView'", TravelGatewaySearchWizardAreaView.class);
        View view4 = Utils.findRequiredView(source, R.id.top_search_layout, "method 'onClickTopSearch'");
        this.topSearchLayout = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopSearch();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.search_layout, "method 'onClickSearch'");
        this.searchLayout = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearch();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.select_button_layout, "method 'onClickSelectButton'");
        this.selectButtonLayout = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSelectButton();
            }
        });
    }

    @Override
    public void unbind() {
        TravelGatewaySearchWizardRentalCarView target = this.boundRentalCarView;
        if (target != null) {
            this.boundRentalCarView = null;
            target.pickUpDateCustomerView = null;
            target.dropOffDateCustomerView = null;
            // The base unbind later sets searchInputView to null again; the repeated assignment
            // changes nothing further.
            target.searchInputView = null;
            target.topAreaView = null;
            target.areaView = null;
            // Each anonymous listener holds target, so listeners are removed from the stored
            // views. Without this, a click after unbind would still call the view's handlers.
            this.pickUpLayout.setOnClickListener(null);
            this.pickUpLayout = null;
            this.dropOffLayout.setOnClickListener(null);
            this.dropOffLayout = null;
            this.topAreaLayout.setOnClickListener(null);
            this.topAreaLayout = null;
            this.topSearchLayout.setOnClickListener(null);
            this.topSearchLayout = null;
            this.searchLayout.setOnClickListener(null);
            this.searchLayout = null;
            this.selectButtonLayout.setOnClickListener(null);
            this.selectButtonLayout = null;
            // Base unbind runs last. Its guard passes because only this class's reference has been
            // cleared so far.
            super.unbind();
            return;
        }
        // Reached only on a second unbind of the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
