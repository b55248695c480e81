/*
 * Looks up the price label, divider, discount rate, original price and sale price in source and
 * stores them in GiftCardPriceView's fields. Each lookup fails at construction if its id is
 * missing or, for the text fields, if the view is not a TextView. unbind clears those fields and
 * may run only once.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class GiftCardPriceView_ViewBinding implements Unbinder {
    private GiftCardPriceView target;

    public GiftCardPriceView_ViewBinding(GiftCardPriceView target, View source) {
        this.target = target;

        target.priceLabel = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'priceLabel'", TextView.class);
        // The divider is bound as a plain View, so no type check is made for it.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.discountRate = Utils.findRequiredViewAsType(source, R.id.discount_rate, "field 'discountRate'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
        target.salesPrice = Utils.findRequiredViewAsType(source, R.id.sales_price, "field 'salesPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftCardPriceView target = this.target;
        // A null target means unbind already ran; the second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceLabel = null;
        target.divider = null;
        target.discountRate = null;
        target.originalPrice = null;
        target.salesPrice = null;
    }
}
