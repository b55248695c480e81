/*
 * Holds typed references to the child views of the thumbnail two-column option row layout, so
 * callers can use each view without looking it up themselves. A binding is created in only two
 * ways. bind resolves every required child by ID beneath a given root and, if one is absent, fails
 * at once with that view's resource name. inflate first adds the layout's views into a parent and
 * then binds that parent. The private constructor only stores what bind found, and getRoot returns
 * that same root, so one object carries the row's whole view tree.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Every field is final and set once, so a binding stays tied to the views it found at bind time;
 * if the tree is inflated again, a new binding must be made from it.
 */
public final class ProductDetailViewOptionTableOptionItemThumbnailTwoColumnBinding implements ViewBinding {
    /**
     * Holds the view that was passed to bind. When the binding comes from inflate, this is the
     * parent ViewGroup itself rather than a view inside the layout, because the layout's views are
     * added into that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FlexboxLayout badgeContainer;

    @NonNull
    public final FlexboxLayout benefitInfoFlexbox;

    @NonNull
    public final FlexboxLayout bottomBadgeGroup;

    @NonNull
    public final ImageView deliveryBadge;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView finalPrice;

    @NonNull
    public final TextView finalPriceTitle;

    @NonNull
    public final TextView finalUnitPrice;

    @NonNull
    public final TextView finalUnitPriceInPriceArea;

    @NonNull
    public final TextView itemName;

    /**
     * The two Guidelines are looked up and required like every other child, so the layout must
     * keep both IDs even though a Guideline draws nothing.
     */
    @NonNull
    public final Guideline layoutBottom;

    @NonNull
    public final Guideline layoutTop;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final LinearLayout quantityContainer;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final LinearLayout radioButtonLayout;

    @NonNull
    public final LegoContainerView sduiBadge;

    @NonNull
    public final TextView subItemName;

    @NonNull
    public final RoundedImageView thumbnailImage;

    @NonNull
    public final FlexboxLayout topBadgeGroup;

    /**
     * Typed only as View, so any kind of view carrying this ID satisfies bind.
     */
    @NonNull
    public final View touchArea;

    private ProductDetailViewOptionTableOptionItemThumbnailTwoColumnBinding(@NonNull View rootView,
            @NonNull FlexboxLayout badgeContainer, @NonNull FlexboxLayout benefitInfoFlexbox,
            @NonNull FlexboxLayout bottomBadgeGroup, @NonNull ImageView deliveryBadge, @NonNull View divider,
            @NonNull TextView finalPrice, @NonNull TextView finalPriceTitle, @NonNull TextView finalUnitPrice,
            @NonNull TextView finalUnitPriceInPriceArea, @NonNull TextView itemName, @NonNull Guideline layoutBottom,
            @NonNull Guideline layoutTop, @NonNull LinearLayout priceContainer,
            @NonNull LinearLayout quantityContainer, @NonNull AppCompatRadioButton radioButton,
            @NonNull LinearLayout radioButtonLayout, @NonNull LegoContainerView sduiBadge,
            @NonNull TextView subItemName, @NonNull RoundedImageView thumbnailImage,
            @NonNull FlexboxLayout topBadgeGroup, @NonNull View touchArea) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.benefitInfoFlexbox = benefitInfoFlexbox;
        this.bottomBadgeGroup = bottomBadgeGroup;
        this.deliveryBadge = deliveryBadge;
        this.divider = divider;
        this.finalPrice = finalPrice;
        this.finalPriceTitle = finalPriceTitle;
        this.finalUnitPrice = finalUnitPrice;
        this.finalUnitPriceInPriceArea = finalUnitPriceInPriceArea;
        this.itemName = itemName;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.priceContainer = priceContainer;
        this.quantityContainer = quantityContainer;
        this.radioButton = radioButton;
        this.radioButtonLayout = radioButtonLayout;
        this.sduiBadge = sduiBadge;
        this.subItemName = subItemName;
        this.thumbnailImage = thumbnailImage;
        this.topBadgeGroup = topBadgeGroup;
        this.touchArea = touchArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewOptionTableOptionItemThumbnailTwoColumnBinding bind(
            @NonNull View rootView) {
        // Stops at the first missing child view so that its ID can be reported.
        int id;
        // A failed lookup leaves id holding the ID it failed on and jumps past the return to the
        // code after this block. The lookups run in a fixed order, so if both divider and
        // touch_area are absent, only divider is reported.
        missingId: {
            id = R.id.badge_container;
            // findChildViewById hands back its result with an unchecked cast. If a view with this
            // ID exists but is not a FlexboxLayout, the assignment throws ClassCastException
            // instead of the missing-view error below.
            FlexboxLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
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

            id = R.id.final_price_title;
            TextView finalPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceTitle == null) {
                break missingId;
            }

            id = R.id.final_unit_price;
            TextView finalUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (finalUnitPrice == null) {
                break missingId;
            }

            id = R.id.final_unit_price_in_price_area;
            TextView finalUnitPriceInPriceArea = ViewBindings.findChildViewById(rootView, id);
            if (finalUnitPriceInPriceArea == null) {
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

            id = R.id.price_container;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.quantity_container;
            LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
            if (quantityContainer == null) {
                break missingId;
            }

            id = R.id.radio_button;
            // The view at this ID must be an AppCompatRadioButton or a subclass of it for the
            // assignment to succeed.
            AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.radio_button_layout;
            LinearLayout radioButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonLayout == null) {
                break missingId;
            }

            id = R.id.sdui_badge;
            LegoContainerView sduiBadge = ViewBindings.findChildViewById(rootView, id);
            if (sduiBadge == null) {
                break missingId;
            }

            id = R.id.sub_item_name;
            TextView subItemName = ViewBindings.findChildViewById(rootView, id);
            if (subItemName == null) {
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

            id = R.id.touch_area;
            View touchArea = ViewBindings.findChildViewById(rootView, id);
            if (touchArea == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded, so the constructor never
            // receives a null child.
            return new ProductDetailViewOptionTableOptionItemThumbnailTwoColumnBinding(rootView, badgeContainer,
                    benefitInfoFlexbox, bottomBadgeGroup, deliveryBadge, divider, finalPrice, finalPriceTitle,
                    finalUnitPrice, finalUnitPriceInPriceArea, itemName, layoutBottom, layoutTop, priceContainer,
                    quantityContainer, radioButton, radioButtonLayout, sduiBadge, subItemName, thumbnailImage,
                    topBadgeGroup, touchArea);
        }
        // Turns the numeric ID that failed into its package-qualified resource name, for example
        // one ending in id/item_name. getResourceName throws Resources.NotFoundException if the ID
        // is not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout that lost a required child fails when it is bound, rather
        // than later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailViewOptionTableOptionItemThumbnailTwoColumnBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected explicitly here, with
        // the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent. Calling this twice on the same parent therefore adds a second copy of them.
        inflater.inflate(R.layout.product_detail_view_option_table_option_item_thumbnail_two_column, parent);
        // Binds parent, not a single inflated view. Any views already in parent that carry the
        // same IDs can be matched in place of the ones just added.
        return bind(parent);
    }
}
