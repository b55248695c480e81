/*
 * Fills each annotated view field of a HotTrendItemGridView from the inflated source view and
 * clears them again on unbind. Each lookup finds a view by id and casts it to the field's type,
 * and throws if the view is missing. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;

public class HotTrendItemGridView_ViewBinding implements Unbinder {
    private HotTrendItemGridView target;

    public HotTrendItemGridView_ViewBinding(HotTrendItemGridView target, View source) {
        this.target = target;

        target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'thumbnailImage'", ImageView.class);
        target.rankingScore = Utils.findRequiredViewAsType(source, R.id.ranking_score, "field 'rankingScore'", TextView.class);
        target.bestBadge = Utils.findRequiredViewAsType(source, R.id.best_badge, "field 'bestBadge'", TextView.class);
        target.appliedCouponSalePricePrefix = Utils.findRequiredViewAsType(source, R.id.applied_coupon_sale_price_prefix, "field 'appliedCouponSalePricePrefix'", TextView.class);
        target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.info_sales_price, "field 'priceText'", TextView.class);
        target.deliveryBadge = Utils.findRequiredViewAsType(source, R.id.delivery_badge, "field 'deliveryBadge'", ImageView.class);
    }

    @Override
    public void unbind() {
        HotTrendItemGridView target = this.target;
        // target serves as the bound flag. It is cleared before the fields, so a repeated unbind
        // is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the view references so that the views are no longer held through the target.
        target.thumbnailImage = null;
        target.rankingScore = null;
        target.bestBadge = null;
        target.appliedCouponSalePricePrefix = null;
        target.infoTitle = null;
        target.priceText = null;
        target.deliveryBadge = null;
    }
}
