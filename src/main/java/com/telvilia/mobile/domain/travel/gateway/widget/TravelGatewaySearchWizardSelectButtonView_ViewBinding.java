/*
 * Binds the text child of the select button view into its field, and releases it on unbind.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardSelectButtonView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardSelectButtonView boundSelectButtonView;

    @UiThread
    public TravelGatewaySearchWizardSelectButtonView_ViewBinding(TravelGatewaySearchWizardSelectButtonView boundSelectButtonView, View view) {
        this.boundSelectButtonView = boundSelectButtonView;
        // Construction fails at once with IllegalStateException if button_select is absent under
        // view or is not a TextView.
        boundSelectButtonView.selectButtonView = Utils.findRequiredViewAsType(view, R.id.button_select, "field 'selectButtonView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardSelectButtonView boundSelectButtonView = this.boundSelectButtonView;
        // The held reference is cleared before the target's field, so after bind and unbind, a
        // further unbind throws here.
        if (boundSelectButtonView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundSelectButtonView = null;
        boundSelectButtonView.selectButtonView = null;
    }
}
