/*
 * Connects PriceView's package-private fields to the seven layout views found by id in the
 * inflated source view. unbind nulls those same fields again and can run only once.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class PriceView_ViewBinding implements Unbinder {
    private PriceView target;

    public PriceView_ViewBinding(PriceView target, View source) {
        this.target = target;

        // With ButterKnife, findRequiredViewAsType throws if the id is missing or the view has the
        // wrong type, and the text names the field in that error.
        target.preloadPriceView = Utils.findRequiredViewAsType(source, R.id.preload_price_view, "field 'preloadPriceView'", TextView.class);
        target.cashPromotion = Utils.findRequiredViewAsType(source, R.id.cash_promotion, "field 'cashPromotion'", TextView.class);
        target.rocketStockText = Utils.findRequiredViewAsType(source, R.id.rocket_stock_text, "field 'rocketStockText'", TextView.class);
        target.anchorShippingFee = Utils.findRequiredView(source, R.id.anchor_shipping_fee, "field 'anchorShippingFee'");
        target.stockText = Utils.findRequiredViewAsType(source, R.id.stock_text, "field 'stockText'", TextView.class);
        target.highlightedPddSpace = Utils.findRequiredView(source, R.id.highlighted_pdd_space, "field 'highlightedPddSpace'");
        target.subscribeHorizontalLine = Utils.findRequiredView(source, R.id.subscribe_horizontal_line, "field 'subscribeHorizontalLine'");
    }

    @Override
    public void unbind() {
        PriceView target = this.target;
        // A second unbind throws, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preloadPriceView = null;
        target.cashPromotion = null;
        target.rocketStockText = null;
        target.anchorShippingFee = null;
        target.stockText = null;
        target.highlightedPddSpace = null;
        target.subscribeHorizontalLine = null;
    }
}
