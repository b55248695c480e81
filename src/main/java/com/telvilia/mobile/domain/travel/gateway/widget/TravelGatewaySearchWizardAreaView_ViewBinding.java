/*
 * Binds the single area text view of a search wizard area view to its areaText field and clears it
 * on unbind.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardAreaView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardAreaView target;

    /**
     * Throws IllegalStateException if area_text is absent from source or is not a TextView.
     */
    @UiThread
    public TravelGatewaySearchWizardAreaView_ViewBinding(TravelGatewaySearchWizardAreaView target, View source) {
        this.target = target;

      target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardAreaView target = this.target;
        // Only one unbind is allowed; the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areaText = null;
    }
}
