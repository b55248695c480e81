/*
 * Holds references to the subviews of a product item row for a RecyclerView, looking each one up
 * by id once, when the holder is created. Binding code can then reach every part through a public
 * field without searching the tree again. A field stays null when the given view has no descendant
 * with that id, so code that uses a field must check for null unless the inflated layout is known
 * to contain it.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

/**
 * All fields are public and non-final, so any code holding the holder can read or replace them.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public View itemLayout;
    public ImageView productImage;
    public ImageView wowBadgeImage;
    public TextView preOrderBadge;
    public TextView titleText;
    public TextView priceText;
    public TextView priceTextPostfix;
    public TextView bestBadge;
    public TextView saleStateText;
    public TextView outOfStockInfo;
    public TextView discountRate;
    public TextView originalPrice;
    public TextView originalPricePostfix;
    /**
     * Two rating views are kept: a RatingStarView and a StarRating part, found under separate ids,
     * and either may be null depending on the layout.
     */
    public RatingStarView reviewRatingView;
    public TextView reviewCountText;
    public StarRating starRating;
    public TextView salesPricePrefix;
    public LinearLayout bottomBadgeLayout;
    public View border;
    public CardView itemCardView;
    public TextView discountRateBadge;
    public TextView discountRateBadgeTag;
    public TextView freeShippingBadge;
    public HighlightBadgeView highlightBadges;
    public Tag discountDelimiter;
    public TextView unitPriceText;
    public ImageView bizTag;
    public FlexboxLayout pricingDiscountBadgeInfo;
    public FlexboxLayout brandAuthenticity;
    public LegoContainerView sduiPriceInfo;
    public ConstraintLayout pricingUnitLayout;
    public View divider;

    /**
     * Each findViewById searches the passed view and its whole subtree; the view is also handed to
     * RecyclerView.ViewHolder as the item view.
     */
    public ItemViewHolder(final View view) {
        super(view);
        itemLayout = view.findViewById(R.id.item_layout);
        productImage = view.findViewById(R.id.product_img);
        wowBadgeImage = view.findViewById(R.id.default_wow_badge);
        preOrderBadge = view.findViewById(R.id.pre_order_badge);
        titleText = view.findViewById(R.id.title_text);
        priceText = view.findViewById(R.id.price_text);
        priceTextPostfix = view.findViewById(R.id.price_text_postfix);
        bestBadge = view.findViewById(R.id.best_badge);
        saleStateText = view.findViewById(R.id.sale_state_text);
        outOfStockInfo = view.findViewById(R.id.out_of_stock_info);
        discountRate = view.findViewById(R.id.discount_rate);
        originalPrice = view.findViewById(R.id.original_price);
        originalPricePostfix = view.findViewById(R.id.original_price_postfix);
        reviewRatingView = view.findViewById(R.id.review_rating_view);
        reviewCountText = view.findViewById(R.id.review_count_text);
        starRating = view.findViewById(R.id.star_rating);
        salesPricePrefix = view.findViewById(R.id.sales_price_prefix);
        bottomBadgeLayout = view.findViewById(R.id.layout_btm_badge);
        border = view.findViewById(R.id.border);
        itemCardView = view.findViewById(R.id.item_cardview);
        discountRateBadge = view.findViewById(R.id.discount_rate_badge);
        discountRateBadgeTag = view.findViewById(R.id.discount_rate_badge_tag);
        freeShippingBadge = view.findViewById(R.id.free_shipping_badge);
        highlightBadges = view.findViewById(R.id.layout_highlight_badges);
        discountDelimiter = view.findViewById(R.id.discount_delimiter);
        unitPriceText = view.findViewById(R.id.unit_price_text);
        bizTag = view.findViewById(R.id.biz_tag);
        pricingDiscountBadgeInfo = view.findViewById(R.id.pricing_discount_badge_info);
        brandAuthenticity = view.findViewById(R.id.brand_authenticity);
        sduiPriceInfo = view.findViewById(R.id.sdui_price_info);
        // pricingUnitLayout is looked up by the id nativePricingUnit rather than by an id named
        // after the field.
        pricingUnitLayout = view.findViewById(R.id.nativePricingUnit);
        divider = view.findViewById(R.id.divider);

    }
}
