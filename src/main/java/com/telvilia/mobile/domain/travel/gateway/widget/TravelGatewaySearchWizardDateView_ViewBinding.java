/*
 * Binds the date description and date time text views of a search wizard date view to its fields
 * and releases them in unbind.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardDateView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardDateView target;

    /**
     * Both ids are required TextViews; if either is missing or has another type,
     * IllegalStateException is thrown.
     */
    @UiThread
    public TravelGatewaySearchWizardDateView_ViewBinding(TravelGatewaySearchWizardDateView target, View source) {
        this.target = target;

      target.dateDescriptionText = Utils.findRequiredViewAsType(source, R.id.date_description_text, "field 'dateDescriptionText'", TextView.class);
        target.dateTimeText = Utils.findRequiredViewAsType(source, R.id.date_time_text, "field 'dateTimeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardDateView target = this.target;
        // Repeat unbind calls throw because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateDescriptionText = null;
        target.dateTimeText = null;
    }
}
