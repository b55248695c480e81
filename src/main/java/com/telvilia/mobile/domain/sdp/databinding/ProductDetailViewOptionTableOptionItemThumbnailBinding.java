/*
 * Holds typed references to the 20 child views of the
 * product_detail_view_option_table_option_item_thumbnail layout. bind finds each child by id
 * beneath a root view and stops at the first one that is missing. inflate attaches the layout into
 * a caller-supplied parent and binds that parent. Once built, the binding only hands out the
 * stored views, with getRoot returning the view that bind was given. Every field is final and
 * filled in a single constructor call, so the whole set of views is bound at once or not at all.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Cannot be constructed directly; bind is the single path that creates instances, including those
 * made by inflate.
 */
public final class ProductDetailViewOptionTableOptionItemThumbnailBinding implements ViewBinding {
    /**
     * The view given to bind. When the binding comes from inflate, this is the parent ViewGroup
     * that received the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView benefitInfo;

    @NonNull
    public final FrameLayout benefitInfoContainer;

    @NonNull
    public final FlexboxLayout benefitInfoFlexbox;

    @NonNull
    public final FlexboxLayout bottomBadgeGroup;

    @NonNull
    public final ImageView deliveryBadge;

    /**
     * Declared as plain View, so a child of any view class with the divider id satisfies bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView finalPrice;

    @NonNull
    public final TextView itemName;

    /**
     * A ConstraintLayout guideline. Like layoutTop, it is looked up and required the same way as
     * the visible children.
     */
    @NonNull
    public final Guideline layoutBottom;

    @NonNull
    public final Guideline layoutTop;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final FlexboxLayout priceLayout;

    @NonNull
    public final FlexboxLayout priceWidgetLayout;

    @NonNull
    public final RadioButton radioButton;

    /**
     * Typed as StarRating, so the child with the rds_star_rating id must be that class or a
     * subclass, or bind fails on the cast.
     */
    @NonNull
    public final StarRating rdsStarRating;

    @NonNull
    public final LegoContainerView sduiBadge;

    /**
     * Must be a RoundedImageView, not just any ImageView, for the cast in bind to succeed.
     */
    @NonNull
    public final RoundedImageView thumbnailImage;

    @NonNull
    public final FlexboxLayout topBadgeGroup;

    @NonNull
    public final TextView unitPrice;

    @NonNull
    public final TextView unitPriceUnderFinalPrice;

    /**
     * Assigns each argument to the field of the same name and does nothing else; the checks that
     * guarantee non-null values are all in bind.
     */
    private ProductDetailViewOptionTableOptionItemThumbnailBinding(@NonNull View rootView,
            @NonNull TextView benefitInfo, @NonNull FrameLayout benefitInfoContainer,
            @NonNull FlexboxLayout benefitInfoFlexbox, @NonNull FlexboxLayout bottomBadgeGroup,
            @NonNull ImageView deliveryBadge, @NonNull View divider, @NonNull TextView finalPrice,
            @NonNull TextView itemName, @NonNull Guideline layoutBottom,
            @NonNull Guideline layoutTop, @NonNull TextView priceLabel,
            @NonNull FlexboxLayout priceLayout, @NonNull FlexboxLayout priceWidgetLayout,
            @NonNull RadioButton radioButton, @NonNull StarRating rdsStarRating,
            @NonNull LegoContainerView sduiBadge, @NonNull RoundedImageView thumbnailImage,
            @NonNull FlexboxLayout topBadgeGroup, @NonNull TextView unitPrice,
            @NonNull TextView unitPriceUnderFinalPrice) {
        this.rootView = rootView;
        this.benefitInfo = benefitInfo;
        this.benefitInfoContainer = benefitInfoContainer;
        this.benefitInfoFlexbox = benefitInfoFlexbox;
        this.bottomBadgeGroup = bottomBadgeGroup;
        this.deliveryBadge = deliveryBadge;
        this.divider = divider;
        this.finalPrice = finalPrice;
        this.itemName = itemName;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.priceLabel = priceLabel;
        this.priceLayout = priceLayout;
        this.priceWidgetLayout = priceWidgetLayout;
        this.radioButton = radioButton;
        this.rdsStarRating = rdsStarRating;
        this.sduiBadge = sduiBadge;
        this.thumbnailImage = thumbnailImage;
        this.topBadgeGroup = topBadgeGroup;
        this.unitPrice = unitPrice;
        this.unitPriceUnderFinalPrice = unitPriceUnderFinalPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        // No lookup happens here; it returns the root captured by bind.
        return rootView;
    }

    /**
     * The layout's views end up inside parent, so parent must already be part of whatever
     * hierarchy should display them.
     */
    @NonNull
    public static ProductDetailViewOptionTableOptionItemThumbnailBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so a null parent is caught here with the message
        // "parent" rather than failing later inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing parent as the root makes the inflater attach the new views to it. The returned
        // view is not kept, because it is parent itself.
        inflater.inflate(R.layout.product_detail_view_option_table_option_item_thumbnail, parent);
        // parent is the view whose children include the freshly attached layout, so it is the
        // right root for the lookups.
        return bind(parent);
    }

    /**
     * Can also be called directly on a view that already contains this layout's children. Each
     * lookup goes through ViewBindings.findChildViewById, which searches below rootView, not
     * rootView itself.
     */
    @NonNull
    public static ProductDetailViewOptionTableOptionItemThumbnailBinding bind(
            @NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code after it, with
        // id already set to the id being searched.
        missingId: {
            id = R.id.benefit_info;
            // The found view is cast to TextView without a check. A child with this id but another
            // class throws ClassCastException instead of the missing-view message.
            TextView benefitInfo = ViewBindings.findChildViewById(rootView, id);
            if (benefitInfo == null) {
                break missingId;
            }

            id = R.id.benefit_info_container;
            FrameLayout benefitInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (benefitInfoContainer == null) {
                break missingId;
            }

            id = R.id.benefit_info_flexbox;
            FlexboxLayout benefitInfoFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (benefitInfoFlexbox == null) {
                break missingId;
            }

            id = R.id.bottom_badge_group;
            FlexboxLayout bottomBadgeGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomBadgeGroup == null) {
                break missingId;
            }

            id = R.id.delivery_badge;
            ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
            if (deliveryBadge == null) {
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

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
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

            id = R.id.price_label;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.price_layout;
            FlexboxLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.price_widget_layout;
            // priceLayout and priceWidgetLayout are both FlexboxLayouts, so only the id, not the
            // type, tells these two children apart.
            FlexboxLayout priceWidgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceWidgetLayout == null) {
                break missingId;
            }

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.rds_star_rating;
            StarRating rdsStarRating = ViewBindings.findChildViewById(rootView, id);
            if (rdsStarRating == null) {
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

            id = R.id.top_badge_group;
            FlexboxLayout topBadgeGroup = ViewBindings.findChildViewById(rootView, id);
            if (topBadgeGroup == null) {
                break missingId;
            }

            id = R.id.unit_price;
            TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
            if (unitPrice == null) {
                break missingId;
            }

            id = R.id.unit_price_under_final_price;
            TextView unitPriceUnderFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (unitPriceUnderFinalPrice == null) {
                break missingId;
            }

            // Only reached when all 20 lookups succeed. Several neighbouring parameters share a
            // type, such as layoutBottom and layoutTop or unitPrice and unitPriceUnderFinalPrice,
            // so a reordered argument would compile and silently bind the wrong view.
            return new ProductDetailViewOptionTableOptionItemThumbnailBinding(rootView, benefitInfo,
                    benefitInfoContainer, benefitInfoFlexbox, bottomBadgeGroup, deliveryBadge,
                    divider, finalPrice, itemName, layoutBottom, layoutTop, priceLabel, priceLayout,
                    priceWidgetLayout, radioButton, rdsStarRating, sduiBadge, thumbnailImage,
                    topBadgeGroup, unitPrice, unitPriceUnderFinalPrice);
        }
        // Converts the failed id into its full resource name, such as one ending in
        // id/thumbnail_image when that child is absent. Only the first missing id is ever named,
        // even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name is thrown, so callers never see a
        // binding with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
