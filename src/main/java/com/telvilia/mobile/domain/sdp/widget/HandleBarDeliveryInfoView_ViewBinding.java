/*
 * Sets the four view fields of a HandleBarDeliveryInfoView by looking them up by id in the source
 * view, and clears them again on unbind. The target reference is held only between construction
 * and the first unbind.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class HandleBarDeliveryInfoView_ViewBinding implements Unbinder {
    private HandleBarDeliveryInfoView target;

    public HandleBarDeliveryInfoView_ViewBinding(HandleBarDeliveryInfoView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has the wrong type, and the
        // quoted field name goes into the error message.
        target.quantityText = Utils.findRequiredViewAsType(source, R.id.onetime_quantity_text, "field 'quantityText'", TextView.class);
        target.deliveryDescription = Utils.findRequiredViewAsType(source, R.id.delivery_description, "field 'deliveryDescription'", TextView.class);
        target.decreaseBtn = Utils.findRequiredViewAsType(source, R.id.onetime_decrease_btn, "field 'decreaseBtn'", ImageButton.class);
        target.increaseBtn = Utils.findRequiredViewAsType(source, R.id.onetime_increase_btn, "field 'increaseBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        HandleBarDeliveryInfoView target = this.target;
        // A second unbind throws, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.quantityText = null;
        target.deliveryDescription = null;
        target.decreaseBtn = null;
        target.increaseBtn = null;
    }
}
