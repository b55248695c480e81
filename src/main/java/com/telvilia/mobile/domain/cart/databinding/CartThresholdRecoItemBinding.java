/*
 * Gives typed access to the views of the cart_threshold_reco_item layout. Its ConstraintLayout
 * root holds a button, a LinearLayout container, two image views, price and discount texts, two
 * Tag views, a HighlightBadgeView, a FlexboxLayout and a title. inflate builds the tree and passes
 * its root to bind, which resolves twelve children by id in order and throws on the first absent
 * one. The thirteenth view, itemLayout, is never looked up: it is the root itself, so it is the
 * same object getRoot returns.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

public final class CartThresholdRecoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ContainerButton bottomButton;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ImageView deliveryImg;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView discountRate;

    @NonNull
    public final TextView finalPrice;

    /**
     * This field and rate are both Tag views, told apart only by their ids R.id.freeDeliveryTip
     * and R.id.rate.
     */
    @NonNull
    public final Tag freeDeliveryTip;

    /**
     * Holds the root view itself, the same object as rootView, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final HighlightBadgeView layoutHighlightBadges;

    @NonNull
    public final Tag rate;

    @NonNull
    public final FlexboxLayout serverDrivenPricingUnit;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind. Argument order must match the field assignments
     * below: several parameters share a type, so a swap would still compile.
     */
    private CartThresholdRecoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContainerButton bottomButton, @NonNull LinearLayout contentContainer,
            @NonNull ImageView deliveryImg, @NonNull TextView discount,
            @NonNull TextView discountRate, @NonNull TextView finalPrice,
            @NonNull Tag freeDeliveryTip, @NonNull ConstraintLayout itemLayout,
            @NonNull HighlightBadgeView layoutHighlightBadges, @NonNull Tag rate,
            @NonNull FlexboxLayout serverDrivenPricingUnit, @NonNull ImageView thumbnail,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.contentContainer = contentContainer;
        this.deliveryImg = deliveryImg;
        this.discount = discount;
        this.discountRate = discountRate;
        this.finalPrice = finalPrice;
        this.freeDeliveryTip = freeDeliveryTip;
        this.itemLayout = itemLayout;
        this.layoutHighlightBadges = layoutHighlightBadges;
        this.rate = rate;
        this.serverDrivenPricingUnit = serverDrivenPricingUnit;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartThresholdRecoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater set the root's layout params. Attaching is done
        // separately below, so bind receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.cart_threshold_reco_item, parent, false);
        // A true attachToParent dereferences parent, so the caller must pass one in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartThresholdRecoItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Lookups run from bottom_button to title in the order below and end at the first null. If
        // discount_rate is absent, the message names R.id.discount_rate and later views such as
        // thumbnail are never searched.
        missingId: {
            id = R.id.bottom_button;
            ContainerButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.delivery_img;
            ImageView deliveryImg = ViewBindings.findChildViewById(rootView, id);
            if (deliveryImg == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.discount_rate;
            TextView discountRate = ViewBindings.findChildViewById(rootView, id);
            if (discountRate == null) {
                break missingId;
            }

            id = R.id.final_price;
            TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
            if (finalPrice == null) {
                break missingId;
            }

            id = R.id.freeDeliveryTip;
            Tag freeDeliveryTip = ViewBindings.findChildViewById(rootView, id);
            if (freeDeliveryTip == null) {
                break missingId;
            }

            // itemLayout needs no lookup and cannot come back null, because it is the root cast
            // directly. The cast throws ClassCastException if the root is some other type.
            ConstraintLayout layoutItem = (ConstraintLayout) rootView;

            id = R.id.layoutHighlightBadges;
            HighlightBadgeView layoutHighlightBadges = ViewBindings.findChildViewById(rootView, id);
            if (layoutHighlightBadges == null) {
                break missingId;
            }

            id = R.id.rate;
            Tag rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.serverDrivenPricingUnit;
            FlexboxLayout serverDrivenPricingUnit = ViewBindings.findChildViewById(rootView, id);
            if (serverDrivenPricingUnit == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, so rootView and itemLayout end up as
            // the same object.
            return new CartThresholdRecoItemBinding((ConstraintLayout) rootView, bottomButton,
                    contentContainer, deliveryImg, discount, discountRate, finalPrice,
                    freeDeliveryTip, layoutItem, layoutHighlightBadges, rate, serverDrivenPricingUnit,
                    thumbnail, title);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
