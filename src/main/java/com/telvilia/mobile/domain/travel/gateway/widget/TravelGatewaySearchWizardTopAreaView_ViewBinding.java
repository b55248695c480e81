/*
 * Binds the area label of the top area view when constructed, and releases it on unbind.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardTopAreaView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardTopAreaView boundTopAreaView;

    @UiThread
    public TravelGatewaySearchWizardTopAreaView_ViewBinding(TravelGatewaySearchWizardTopAreaView boundTopAreaView, View view) {
        this.boundTopAreaView = boundTopAreaView;
        // A layout missing area_text, or holding a non-TextView there, throws
        // IllegalStateException at construction rather than failing on first use.
        boundTopAreaView.areaText = Utils.findRequiredViewAsType(view, R.id.area_text, "field 'areaText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardTopAreaView boundTopAreaView = this.boundTopAreaView;
        // Only one unbind is allowed per binding.
        if (boundTopAreaView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundTopAreaView = null;
        boundTopAreaView.areaText = null;
    }
}
