/*
 * Holds typed references to the 21 child views of the
 * product_detail_view_option_table_option_item_thumbnail_flexbox layout. bind searches beneath a
 * root view for each id in turn. If all are found, it builds the binding through the private
 * constructor; on the first missing one, it throws with that id's resource name. inflate attaches
 * the layout into a supplied parent and then binds the parent, so getRoot returns that parent. The
 * fields are final and public, and callers read them directly once the binding exists.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Built only inside bind, which inflate also uses, because the constructor is private.
 */
public final class ProductDetailViewOptionTableOptionItemThumbnailFlexboxBinding implements ViewBinding {
    /**
     * Set to whatever view bind was called with. After inflate, that is the parent passed in,
     * which now contains the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView deliveryBadge;

    @NonNull
    public final FlexboxLayout deliveryContainer;

    @NonNull
    public final TextView deliveryFeeInfo;

    @NonNull
    public final TextView deliveryInfo;

    @NonNull
    public final TextView discountRate;

    /**
     * A plain View field, so any class carrying the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView finalPrice;

    @NonNull
    public final TextView finalPriceLabel;

    @NonNull
    public final FlexboxLayout flexBoxLayout;

    @NonNull
    public final LinearLayout infoContainer;

    /**
     * layoutBottom and layoutTop are ConstraintLayout guidelines. They must exist in the layout
     * just like the other children, or bind throws.
     */
    @NonNull
    public final Guideline layoutBottom;

    @NonNull
    public final Guideline layoutTop;

    /**
     * Typed as ContainerButton. A child with the option_item_restock_info id but a different class
     * fails the cast in bind.
     */
    @NonNull
    public final ContainerButton optionItemRestockInfo;

    @NonNull
    public final FlexboxLayout priceContainer;

    @NonNull
    public final TextView promotionInfo;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final LegoContainerView sduiBadge;

    /**
     * Must be a RoundedImageView for the lookup's cast to succeed.
     */
    @NonNull
    public final RoundedImageView thumbnailImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView unitPrice;

    @NonNull
    public final FlexboxLayout wotInfo;

    /**
     * Copies each argument into its field and nothing more. bind has already ensured none of them
     * is null.
     */
    private ProductDetailViewOptionTableOptionItemThumbnailFlexboxBinding(@NonNull View rootView,
            @NonNull ImageView deliveryBadge, @NonNull FlexboxLayout deliveryContainer,
            @NonNull TextView deliveryFeeInfo, @NonNull TextView deliveryInfo,
            @NonNull TextView discountRate, @NonNull View divider, @NonNull TextView finalPrice,
            @NonNull TextView finalPriceLabel, @NonNull FlexboxLayout flexBoxLayout,
            @NonNull LinearLayout infoContainer, @NonNull Guideline layoutBottom,
            @NonNull Guideline layoutTop, @NonNull ContainerButton optionItemRestockInfo,
            @NonNull FlexboxLayout priceContainer, @NonNull TextView promotionInfo,
            @NonNull RadioButton radioButton, @NonNull LegoContainerView sduiBadge,
            @NonNull RoundedImageView thumbnailImage, @NonNull TextView title,
            @NonNull TextView unitPrice, @NonNull FlexboxLayout wotInfo) {
        this.rootView = rootView;
        this.deliveryBadge = deliveryBadge;
        this.deliveryContainer = deliveryContainer;
        this.deliveryFeeInfo = deliveryFeeInfo;
        this.deliveryInfo = deliveryInfo;
        this.discountRate = discountRate;
        this.divider = divider;
        this.finalPrice = finalPrice;
        this.finalPriceLabel = finalPriceLabel;
        this.flexBoxLayout = flexBoxLayout;
        this.infoContainer = infoContainer;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.optionItemRestockInfo = optionItemRestockInfo;
        this.priceContainer = priceContainer;
        this.promotionInfo = promotionInfo;
        this.radioButton = radioButton;
        this.sduiBadge = sduiBadge;
        this.thumbnailImage = thumbnailImage;
        this.title = title;
        this.unitPrice = unitPrice;
        this.wotInfo = wotInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Simply returns the root stored at construction; no lookup is repeated.
        return rootView;
    }

    /**
     * Attaches the layout to parent rather than creating a standalone view tree, so the binding's
     * root is the caller's container.
     */
    @NonNull
    public static ProductDetailViewOptionTableOptionItemThumbnailFlexboxBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent would otherwise slip past the @NonNull annotation, so it is rejected here
        // with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, LayoutInflater.inflate adds the views to parent, and its return
        // value, which is parent, is discarded.
        inflater.inflate(R.layout.product_detail_view_option_table_option_item_thumbnail_flexbox, parent);
        return bind(parent);
    }

    /**
     * Accepts any view that already contains this layout's children.
     * ViewBindings.findChildViewById searches those children, not rootView itself.
     */
    @NonNull
    public static ProductDetailViewOptionTableOptionItemThumbnailFlexboxBinding bind(
            @NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Leaving this block by break means a child was not found. Falling through to the return
        // inside it means every child was.
        missingId: {
            id = R.id.delivery_badge;
            // The lookup result is cast to ImageView unchecked. A same-id child of another class
            // throws ClassCastException here instead of the missing-view error.
            ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
            if (deliveryBadge == null) {
                break missingId;
            }

            id = R.id.delivery_container;
            FlexboxLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryContainer == null) {
                break missingId;
            }

            id = R.id.delivery_fee_info;
            TextView deliveryFeeInfo = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFeeInfo == null) {
                break missingId;
            }

            id = R.id.delivery_info;
            TextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInfo == null) {
                break missingId;
            }

            id = R.id.discount_rate;
            TextView discountRate = ViewBindings.findChildViewById(rootView, id);
            if (discountRate == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.final_price;
            TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
            if (finalPrice == null) {
                break missingId;
            }

            id = R.id.final_price_label;
            TextView finalPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceLabel == null) {
                break missingId;
            }

            id = R.id.flex_box_layout;
            // This child's id is flex_box_layout, which differs from the camel-case field name
            // flexBoxLayout, so a renamed layout id must be matched here.
            FlexboxLayout flexBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexBoxLayout == null) {
                break missingId;
            }

            id = R.id.info_container;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            Guideline layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            Guideline layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.option_item_restock_info;
            ContainerButton optionItemRestockInfo = ViewBindings.findChildViewById(rootView, id);
            if (optionItemRestockInfo == null) {
                break missingId;
            }

            id = R.id.price_container;
            FlexboxLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.promotion_info;
            TextView promotionInfo = ViewBindings.findChildViewById(rootView, id);
            if (promotionInfo == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.sdui_badge;
            LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
            if (sduiBadge == null) {
                break missingId;
            }

            id = R.id.thumbnail_image;
            RoundedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unit_price;
            TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
            if (unitPrice == null) {
                break missingId;
            }

            id = R.id.wot_info;
            FlexboxLayout wotInfo = ViewBindings.findChildViewById(rootView, id);
            if (wotInfo == null) {
                break missingId;
            }

            // Reached only after all 21 lookups succeed. deliveryFeeInfo, deliveryInfo and
            // discountRate are three TextViews in a row, so any reordering among them would
            // compile while binding the wrong views.
            return new ProductDetailViewOptionTableOptionItemThumbnailFlexboxBinding(rootView,
                    deliveryBadge, deliveryContainer, deliveryFeeInfo, deliveryInfo, discountRate,
                    divider, finalPrice, finalPriceLabel, flexBoxLayout, infoContainer, layoutBottom,
                    layoutTop, optionItemRestockInfo, priceContainer, promotionInfo, radioButton,
                    sduiBadge, thumbnailImage, title, unitPrice, wotInfo);
        }
        // Turns the failing id into its full name, for example one ending in id/wot_info when only
        // that last child is absent. When several children are missing, only the first in lookup
        // order is named.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding is returned with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
