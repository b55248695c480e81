/*
 * Fills the ten ItemViewHolder fields from a recommendation item row and clears them again on
 * unbind. Every lookup is required, so the row layout must contain all ten ids with matching view
 * types, or construction throws. unbind nulls this.target first, so a repeated call throws
 * IllegalStateException instead of clearing twice.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.domain.sdp.R;

public class RecommendationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private RecommendationAdapter.ItemViewHolder target;

    public RecommendationAdapter$ItemViewHolder_ViewBinding(RecommendationAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discounted_price, "field 'discountedPrice'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.priceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnit'", TextView.class);
        target.ratingStarView = Utils.findRequiredViewAsType(source, R.id.rating_star_view, "field 'ratingStarView'", RatingStarView.class);
        target.ratingCount = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'ratingCount'", TextView.class);
        target.layoutRating = Utils.findRequiredViewAsType(source, R.id.layout_rating, "field 'layoutRating'", LinearLayout.class);
        // itemLayout is taken as a plain View with no cast, so any view type with this id works;
        // the adapter only sets a click listener on it.
        target.itemLayout = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
        target.deliveryBadge = Utils.findRequiredViewAsType(source, R.id.delivery_badge, "field 'deliveryBadge'", ImageView.class);
        // layout_btm_badge is required here, so btmBadgeLayout is never null after a successful
        // bind.
        target.btmBadgeLayout = Utils.findRequiredViewAsType(source, R.id.layout_btm_badge, "field 'btmBadgeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecommendationAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImg = null;
        target.discountedPrice = null;
        target.title = null;
        target.priceUnit = null;
        target.ratingStarView = null;
        target.ratingCount = null;
        target.layoutRating = null;
        target.itemLayout = null;
        target.deliveryBadge = null;
        target.btmBadgeLayout = null;
    }
}
