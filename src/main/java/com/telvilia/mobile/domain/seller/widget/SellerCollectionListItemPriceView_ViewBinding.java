/*
 * Fills the price view's four text fields by id from the given source view, each checked as a
 * TextView, and clears them on unbind. A missing id or a view of another type fails when the
 * binding is created, and calling unbind twice throws because the first call nulls target.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.seller.R;

public class SellerCollectionListItemPriceView_ViewBinding implements Unbinder {
    private SellerCollectionListItemPriceView target;

    public SellerCollectionListItemPriceView_ViewBinding(SellerCollectionListItemPriceView target, View source) {
        this.target = target;

        target.discountedDescriptionText = Utils.findRequiredViewAsType(source, R.id.discounted_description_text, "field 'discountedDescriptionText'", TextView.class);
        target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discount_rate_text, "field 'discountRateText'", TextView.class);
        target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'originalPriceText'", TextView.class);
        target.salePriceText = Utils.findRequiredViewAsType(source, R.id.sale_price_text, "field 'salePriceText'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing the views lets the
        // null check detect a repeated unbind.
        SellerCollectionListItemPriceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discountedDescriptionText = null;
        target.discountRateText = null;
        target.originalPriceText = null;
        target.salePriceText = null;
    }
}
