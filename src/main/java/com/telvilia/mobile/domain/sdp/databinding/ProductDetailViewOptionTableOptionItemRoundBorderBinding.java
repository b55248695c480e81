/*
 * Holds typed references to the 19 child views of the
 * product_detail_view_option_table_option_item_round_border layout, all found by id under one root
 * view. bind looks up each id in a fixed order. If every child is present, it passes them to the
 * private constructor, which stores them in final fields; otherwise it throws, naming the first id
 * that was not found. inflate first inflates the layout straight into the given parent and then
 * binds that parent, so the parent becomes the root. getRoot returns whichever view bind was
 * given.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupView;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The constructor is private, so instances come only from bind or from inflate, which calls bind.
 * Every view field is final and set once, so a binding never changes which views it points to.
 */
public final class ProductDetailViewOptionTableOptionItemRoundBorderBinding implements ViewBinding {
    /**
     * This is the view passed to bind. After inflate, it is the caller's parent ViewGroup rather
     * than a newly created view, because the layout's children were attached into that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final QuickAddToCartGroupView addToCart;

    @NonNull
    public final TextView benefitInfo;

    @NonNull
    public final FlexboxLayout bottomBadgeGroup;

    @NonNull
    public final ImageView deliveryBadge;

    /**
     * Typed as plain View, so a child of any view class carrying the divider id passes the lookup
     * in bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView finalPrice;

    @NonNull
    public final TextView finalPriceTitle;

    @NonNull
    public final TextView finalUnitPrice;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final FrameLayout labelContainer;

    /**
     * layoutBottom and layoutTop are ConstraintLayout guidelines. They are required like every
     * other child, so removing either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline layoutBottom;

    @NonNull
    public final Guideline layoutTop;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final LinearLayout radioButtonLayout;

    @NonNull
    public final LegoContainerView sduiBadge;

    @NonNull
    public final FlexboxLayout topBadgeGroup;

    @NonNull
    public final TextView topLabel;

    /**
     * Also a plain View, so bind only checks that a child with the touch_area id exists, not what
     * class it is.
     */
    @NonNull
    public final View touchArea;

    /**
     * Only stores references. bind has already rejected any missing child, so each argument
     * arrives non-null.
     */
    private ProductDetailViewOptionTableOptionItemRoundBorderBinding(@NonNull View rootView,
            @NonNull QuickAddToCartGroupView addToCart, @NonNull TextView benefitInfo,
            @NonNull FlexboxLayout bottomBadgeGroup, @NonNull ImageView deliveryBadge,
            @NonNull View divider, @NonNull TextView finalPrice, @NonNull TextView finalPriceTitle,
            @NonNull TextView finalUnitPrice, @NonNull TextView itemName,
            @NonNull FrameLayout labelContainer, @NonNull Guideline layoutBottom,
            @NonNull Guideline layoutTop, @NonNull LinearLayout priceContainer,
            @NonNull RadioButton radioButton, @NonNull LinearLayout radioButtonLayout,
            @NonNull LegoContainerView sduiBadge, @NonNull FlexboxLayout topBadgeGroup,
            @NonNull TextView topLabel, @NonNull View touchArea) {
        this.rootView = rootView;
        this.addToCart = addToCart;
        this.benefitInfo = benefitInfo;
        this.bottomBadgeGroup = bottomBadgeGroup;
        this.deliveryBadge = deliveryBadge;
        this.divider = divider;
        this.finalPrice = finalPrice;
        this.finalPriceTitle = finalPriceTitle;
        this.finalUnitPrice = finalUnitPrice;
        this.itemName = itemName;
        this.labelContainer = labelContainer;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.priceContainer = priceContainer;
        this.radioButton = radioButton;
        this.radioButtonLayout = radioButtonLayout;
        this.sduiBadge = sduiBadge;
        this.topBadgeGroup = topBadgeGroup;
        this.topLabel = topLabel;
        this.touchArea = touchArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root unchanged. After inflate, this is the parent that was passed in,
        // not a view created for this binding.
        return rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the new views to parent. That is why parent
     * is required here and why no detached variant exists.
     */
    @NonNull
    public static ProductDetailViewOptionTableOptionItemRoundBorderBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null at run time, so this check fails fast with
        // the message "parent" before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because a non-null root is passed, the inflater attaches the layout's views to parent.
        // Its return value is the parent itself and is ignored; bind receives parent directly.
        inflater.inflate(R.layout.product_detail_view_option_table_option_item_round_border, parent);
        return bind(parent);
    }

    /**
     * Works on any view that already holds the layout's children. ViewBindings.findChildViewById
     * searches the children of rootView, so a match on rootView itself is not counted.
     */
    @NonNull
    public static ProductDetailViewOptionTableOptionItemRoundBorderBinding bind(
            @NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Every lookup assigns id before it searches, so a break always leaves id holding the id
        // that just failed. Reaching the return inside the block means every child was found.
        missingId: {
            id = R.id.add_to_cart;
            // The result is cast to the declared type without a check. A child that has this id
            // but a different class raises ClassCastException here, not the missing-view error
            // below.
            QuickAddToCartGroupView addToCart = ViewBindings.findChildViewById(rootView, id);
            if (addToCart == null) {
                break missingId;
            }

            id = R.id.benefit_info;
            TextView benefitInfo = ViewBindings.findChildViewById(rootView, id);
            if (benefitInfo == null) {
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

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.label_container;
            FrameLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
            if (labelContainer == null) {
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

            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.top_badge_group;
            FlexboxLayout topBadgeGroup = ViewBindings.findChildViewById(rootView, id);
            if (topBadgeGroup == null) {
                break missingId;
            }

            id = R.id.top_label;
            TextView topLabel = ViewBindings.findChildViewById(rootView, id);
            if (topLabel == null) {
                break missingId;
            }

            id = R.id.touch_area;
            View touchArea = ViewBindings.findChildViewById(rootView, id);
            if (touchArea == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. Arguments must stay in the constructor's
            // parameter order. finalPrice, finalPriceTitle, finalUnitPrice and itemName are four
            // TextViews in a row, so swapping two of them would still compile and would bind the
            // wrong views.
            return new ProductDetailViewOptionTableOptionItemRoundBorderBinding(rootView, addToCart,
                    benefitInfo, bottomBadgeGroup, deliveryBadge, divider, finalPrice,
                    finalPriceTitle, finalUnitPrice, itemName, labelContainer, layoutBottom,
                    layoutTop, priceContainer, radioButton, radioButtonLayout, sduiBadge,
                    topBadgeGroup, topLabel, touchArea);
        }
        // getResourceName turns the int id into a full name of the form package:id/entry. For
        // example, if benefit_info and divider are both absent, only the name ending in
        // id/benefit_info is reported, because lookups stop at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
