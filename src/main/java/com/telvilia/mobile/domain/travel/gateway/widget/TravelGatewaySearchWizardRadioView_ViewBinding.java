/*
 * Binds a radio button and its label text view to TravelGatewaySearchWizardRadioView fields by id.
 * No click handler is attached here, and unbind clears both fields.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelGatewaySearchWizardRadioView_ViewBinding implements Unbinder {
    private TravelGatewaySearchWizardRadioView target;

    /**
     * item_radio must be a RadioButton and item_text a TextView, or construction throws
     * IllegalStateException.
     */
    @UiThread
    public TravelGatewaySearchWizardRadioView_ViewBinding(TravelGatewaySearchWizardRadioView target, View source) {
        this.target = target;

      target.radioButton = Utils.findRequiredViewAsType(source, R.id.item_radio, "field 'radioButton'", RadioButton.class);
        target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelGatewaySearchWizardRadioView target = this.target;
        // A null target means unbind already ran, so this second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton = null;
        target.itemText = null;
    }
}
