/*
 * Finds each of the fifteen views ProductSummaryItemGridView binds by id and assigns them to its
 * fields. All but the rating and discount-rate layouts are type-checked, and those two are kept as
 * plain views. unbind clears every field and the stored target.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.widget.review.RatingStarView;

public class ProductSummaryItemGridView_ViewBinding implements Unbinder {
    private ProductSummaryItemGridView target;

    /**
     * Lookups run in field order; a missing id or wrong type fails construction with a message
     * naming the field, after earlier fields were already assigned.
     */
    public ProductSummaryItemGridView_ViewBinding(ProductSummaryItemGridView target, View source) {
        this.target = target;

        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", ViewGroup.class);
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.couponText = Utils.findRequiredViewAsType(source, R.id.coupon_text, "field 'couponText'", TextView.class);
        target.discountedPriceText = Utils.findRequiredViewAsType(source, R.id.discounted_price, "field 'discountedPriceText'", TextView.class);
        target.originalPriceText = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPriceText'", TextView.class);
        target.salesCountText = Utils.findRequiredViewAsType(source, R.id.sales_count, "field 'salesCountText'", TextView.class);
        // findRequiredView returns a plain View for the View-typed field, so no type check
        // applies.
        target.layoutRating = Utils.findRequiredView(source, R.id.layout_rating, "field 'layoutRating'");
        target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.rating_star_view, "field 'ratingStarView'", RatingStarView.class);
        target.ratingCountText = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'ratingCountText'", TextView.class);
        target.discountRateText = Utils.findRequiredViewAsType(source, R.id.discountrate_text, "field 'discountRateText'", TextView.class);
        target.discountRateCartIcon = Utils.findRequiredViewAsType(source, R.id.discount_rate_cart_icon, "field 'discountRateCartIcon'", ImageView.class);
        target.discountRateLayout = Utils.findRequiredView(source, R.id.discount_rate_layout, "field 'discountRateLayout'");
        target.subscribeAvailableIconLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_available_icon_layout, "field 'subscribeAvailableIconLayout'", LinearLayout.class);
        target.subscribeAvailableIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_available_icon, "field 'subscribeAvailableIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductSummaryItemGridView target = this.target;
        // Unbinding works once: the target is captured and nulled first, so a second call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is set back to null; a new bound field needs a
        // matching line here and in the constructor.
        target.itemLayout = null;
        target.itemImage = null;
        target.titleText = null;
        target.couponText = null;
        target.discountedPriceText = null;
        target.originalPriceText = null;
        target.salesCountText = null;
        target.layoutRating = null;
        target.ratingStarView = null;
        target.ratingCountText = null;
        target.discountRateText = null;
        target.discountRateCartIcon = null;
        target.discountRateLayout = null;
        target.subscribeAvailableIconLayout = null;
        target.subscribeAvailableIcon = null;
    }
}
