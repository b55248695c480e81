/*
 * Binds the date and customer sub-views of a combined search wizard row to
 * TravelGatewaySearchWizardDateCustomerView and clears them on unbind, which may run only once.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardDateCustomerView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardDateCustomerView target;

    @UiThread
    public TravelGatewaySearchWizardDateCustomerView_ViewBinding(TravelGatewaySearchWizardDateCustomerView target, View source) {
        this.target = target;

      // date_layout must hold a TravelGatewaySearchWizardDateView and customer_layout a
      // TravelGatewaySearchWizardCustomerView, or the typed lookup throws IllegalStateException.
      target.dateView = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateView'", TravelGatewaySearchWizardDateView.class);
        target.customerView = Utils.findRequiredViewAsType(source, R.id.customer_layout, "field 'customerView'", TravelGatewaySearchWizardCustomerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardDateCustomerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateView = null;
        target.customerView = null;
    }
}
