/*
 * Gives typed access to the child views of the two-column option row layout that has no thumbnail.
 * bind looks up all eighteen required children beneath a root and throws, naming the first one
 * that is absent. inflate adds the layout's views into a parent and then binds that parent, so the
 * parent becomes getRoot. Once built, a binding only exposes the views that bind found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Fields are final and filled once by bind through the private constructor; a tree inflated again
 * needs a new binding.
 */
public final class ProductDetailViewOptionTableOptionItemTwoColumnBinding implements ViewBinding {
    /**
     * The view bind was given. After inflate this is the caller's parent, not a view from this
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView benefitInfo;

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
    public final TextView finalUnitPriceUnderFinalPrice;

    @NonNull
    public final TextView itemName;

    /**
     * bind requires both legacyPriceLayout and priceWidgetLayout, so the layout has to keep both
     * IDs whichever one is on screen.
     */
    @NonNull
    public final FlexboxLayout legacyPriceLayout;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final FlexboxLayout priceWidgetLayout;

    /**
     * Typed as the platform RadioButton, so the view at this ID only has to be a RadioButton or a
     * subclass of it.
     */
    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final LinearLayout radioButtonLayout;

    @NonNull
    public final LegoContainerView sduiBadge;

    @NonNull
    public final FlexboxLayout topBadgeGroup;

    @NonNull
    public final View touchArea;

    private ProductDetailViewOptionTableOptionItemTwoColumnBinding(@NonNull View rootView,
            @NonNull TextView benefitInfo, @NonNull FlexboxLayout benefitInfoFlexbox,
            @NonNull FlexboxLayout bottomBadgeGroup, @NonNull ImageView deliveryBadge, @NonNull View divider,
            @NonNull TextView finalPrice, @NonNull TextView finalPriceTitle, @NonNull TextView finalUnitPrice,
            @NonNull TextView finalUnitPriceUnderFinalPrice, @NonNull TextView itemName,
            @NonNull FlexboxLayout legacyPriceLayout, @NonNull LinearLayout priceContainer,
            @NonNull FlexboxLayout priceWidgetLayout, @NonNull RadioButton radioButton,
            @NonNull LinearLayout radioButtonLayout, @NonNull LegoContainerView sduiBadge,
            @NonNull FlexboxLayout topBadgeGroup, @NonNull View touchArea) {
        this.rootView = rootView;
        this.benefitInfo = benefitInfo;
        this.benefitInfoFlexbox = benefitInfoFlexbox;
        this.bottomBadgeGroup = bottomBadgeGroup;
        this.deliveryBadge = deliveryBadge;
        this.divider = divider;
        this.finalPrice = finalPrice;
        this.finalPriceTitle = finalPriceTitle;
        this.finalUnitPrice = finalUnitPrice;
        this.finalUnitPriceUnderFinalPrice = finalUnitPriceUnderFinalPrice;
        this.itemName = itemName;
        this.legacyPriceLayout = legacyPriceLayout;
        this.priceContainer = priceContainer;
        this.priceWidgetLayout = priceWidgetLayout;
        this.radioButton = radioButton;
        this.radioButtonLayout = radioButtonLayout;
        this.sduiBadge = sduiBadge;
        this.topBadgeGroup = topBadgeGroup;
        this.touchArea = touchArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewOptionTableOptionItemTwoColumnBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view so that its ID can be reported.
        int id;
        // Breaking out leaves id set to the ID that failed, and control skips the return. For
        // example, if benefit_info is missing, no other ID is checked and benefit_info is the one
        // named.
        missingId: {
            id = R.id.benefit_info;
            // The lookup result is cast without a check, so a view of the wrong type at this ID
            // throws ClassCastException rather than the missing-view error.
            TextView benefitInfo = ViewBindings.findChildViewById(rootView, id);
            if (benefitInfo == null) {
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

            id = R.id.final_unit_price_under_final_price;
            TextView finalUnitPriceUnderFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (finalUnitPriceUnderFinalPrice == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.legacy_price_layout;
            FlexboxLayout legacyPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (legacyPriceLayout == null) {
                break missingId;
            }

            id = R.id.price_container;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.price_widget_layout;
            FlexboxLayout priceWidgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceWidgetLayout == null) {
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

            id = R.id.touch_area;
            View touchArea = ViewBindings.findChildViewById(rootView, id);
            if (touchArea == null) {
                break missingId;
            }

            // Reached only after all eighteen children were found.
            return new ProductDetailViewOptionTableOptionItemTwoColumnBinding(rootView, benefitInfo,
                    benefitInfoFlexbox, bottomBadgeGroup, deliveryBadge, divider, finalPrice, finalPriceTitle,
                    finalUnitPrice, finalUnitPriceUnderFinalPrice, itemName, legacyPriceLayout, priceContainer,
                    priceWidgetLayout, radioButton, radioButtonLayout, sduiBadge, topBadgeGroup, touchArea);
        }
        // Produces the full resource name of the ID that failed. If the ID itself is unknown to
        // these resources, getResourceName throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child fails here at bind time instead of leaving a null field to be hit later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailViewOptionTableOptionItemTwoColumnBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null at runtime, so this check rejects it
        // explicitly.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because a non-null root is passed, LayoutInflater attaches the new views to parent;
        // inflating twice into the same parent leaves two copies there.
        inflater.inflate(R.layout.product_detail_view_option_table_option_item_two_column, parent);
        // parent is bound as the root, so same-ID views already inside it can be matched in place
        // of the new ones.
        return bind(parent);
    }
}
