/*
 * Binds the customer count container and its two text views to
 * TravelGatewaySearchWizardCustomerView fields by id. unbind nulls those fields and throws if it
 * is called a second time.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardCustomerView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardCustomerView target;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws
     * IllegalStateException during construction.
     */
    @UiThread
    public TravelGatewaySearchWizardCustomerView_ViewBinding(TravelGatewaySearchWizardCustomerView target, View source) {
        this.target = target;

      // customerCountLayout is stored as a plain View, so any view type at this id is accepted.
      target.customerCountLayout = Utils.findRequiredView(source, R.id.customer_count_layout, "field 'customerCountLayout'");
        target.customerCountDescriptionText = Utils.findRequiredViewAsType(source, R.id.customer_count_description_text, "field 'customerCountDescriptionText'", TextView.class);
        target.customerCountText = Utils.findRequiredViewAsType(source, R.id.customer_count_text, "field 'customerCountText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardCustomerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerCountLayout = null;
        target.customerCountDescriptionText = null;
        target.customerCountText = null;
    }
}
