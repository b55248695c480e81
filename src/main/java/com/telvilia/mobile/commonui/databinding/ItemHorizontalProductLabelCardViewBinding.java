/*
 * Gives typed, non-null references to the 24 child views of the
 * item_horizontal_product_label_card_view layout and to its ConstraintLayout root. inflate creates
 * the tree detached, attaches it to a parent if asked, and passes it to bind. bind looks up each
 * child by ID in a fixed order and casts it to its declared class. It builds the binding only when
 * every child is present, and it reports the first absent ID through a NullPointerException that
 * names that resource. The object holds only these final references, so each binding stays tied to
 * one inflated tree.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.badge.HighlightBadgeView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.rds.parts.TextBadge;

public final class ItemHorizontalProductLabelCardViewBinding implements ViewBinding {
    /**
     * Root of the bound tree. getRoot returns it, and container refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bestBadge;

    /**
     * Keeps the ViewStub found at bind time. An Android ViewStub removes itself from the hierarchy
     * when inflated, so this field keeps pointing at the stub and not at the layout that replaces
     * it.
     */
    @NonNull
    public final ViewStub bottomBadgeContainerStub;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ImageView defaultWowBadge;

    @NonNull
    public final TextView discountRate;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView iconBadge;

    /**
     * Same object as rootView, cast from it in bind. Changing its layout params or children
     * changes the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout layoutBtmBadge;

    @NonNull
    public final HighlightBadgeView layoutHighlightBadges;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView originalPricePostfix;

    @NonNull
    public final TextView outOfStockInfo;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceTextPostfix;

    @NonNull
    public final ImageView productImg;

    @NonNull
    public final TextView productTopLabel;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final RatingStarView reviewRatingView;

    @NonNull
    public final TextView saleStateText;

    @NonNull
    public final TextView salesPricePrefix;

    @NonNull
    public final LinearLayout stockRemainingLayout;

    @NonNull
    public final TextBadge stockRemainingTextBadge;

    @NonNull
    public final TextView textBadge;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this private constructor, and only after all 24 lookups have succeeded, so
     * every field is non-null as annotated.
     */
    private ItemHorizontalProductLabelCardViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bestBadge, @NonNull ViewStub bottomBadgeContainerStub,
            @NonNull View bottomView, @NonNull ImageView defaultWowBadge,
            @NonNull TextView discountRate, @NonNull View divider, @NonNull ImageView iconBadge,
            @NonNull ConstraintLayout container, @NonNull LinearLayout layoutBtmBadge,
            @NonNull HighlightBadgeView layoutHighlightBadges, @NonNull TextView originalPrice,
            @NonNull TextView originalPricePostfix, @NonNull TextView outOfStockInfo,
            @NonNull TextView priceText, @NonNull TextView priceTextPostfix,
            @NonNull ImageView productImg, @NonNull TextView productTopLabel,
            @NonNull TextView reviewCountText, @NonNull RatingStarView reviewRatingView,
            @NonNull TextView saleStateText, @NonNull TextView salesPricePrefix,
            @NonNull LinearLayout stockRemainingLayout, @NonNull TextBadge stockRemainingTextBadge,
            @NonNull TextView textBadge, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bestBadge = bestBadge;
        this.bottomBadgeContainerStub = bottomBadgeContainerStub;
        this.bottomView = bottomView;
        this.defaultWowBadge = defaultWowBadge;
        this.discountRate = discountRate;
        this.divider = divider;
        this.iconBadge = iconBadge;
        this.container = container;
        this.layoutBtmBadge = layoutBtmBadge;
        this.layoutHighlightBadges = layoutHighlightBadges;
        this.originalPrice = originalPrice;
        this.originalPricePostfix = originalPricePostfix;
        this.outOfStockInfo = outOfStockInfo;
        this.priceText = priceText;
        this.priceTextPostfix = priceTextPostfix;
        this.productImg = productImg;
        this.productTopLabel = productTopLabel;
        this.reviewCountText = reviewCountText;
        this.reviewRatingView = reviewRatingView;
        this.saleStateText = saleStateText;
        this.salesPricePrefix = salesPricePrefix;
        this.stockRemainingLayout = stockRemainingLayout;
        this.stockRemainingTextBadge = stockRemainingTextBadge;
        this.textBadge = textBadge;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHorizontalProductLabelCardViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent provide layout params for the root.
        // Attachment is left to the explicit addView so that bind always receives the new root and
        // not the parent.
        View root = inflater.inflate(R.layout.item_horizontal_product_label_card_view, parent, false);
        // parent is nullable only when attachToParent is false. If it is true, parent.addView
        // needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflating and binding both happen in this call. A layout change that drops one of the
        // required IDs fails here, at first use, and not at compile time.
        return bind(root);
    }

    @NonNull
    public static ItemHorizontalProductLabelCardViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first missing child. A later missing
            // child is reported only once all earlier ones exist.
            id = R.id.bestBadge;
            // findChildViewById searches the children of rootView, not rootView itself, and its
            // generic result is cast to the declared type. A view with the right ID but the wrong
            // class therefore throws ClassCastException instead of taking the missing-ID path.
            TextView bestBadge = ViewBindings.findChildViewById(rootView, id);
            if (bestBadge == null) {
                break missingId;
            }

            id = R.id.bottom_badge_container_stub;
            // The lookup succeeds only while a view with this ID is still in the tree. After an
            // inflated ViewStub has removed itself, binding the same tree again can stop here.
            ViewStub bottomBadgeContainerStub = ViewBindings.findChildViewById(rootView, id);
            if (bottomBadgeContainerStub == null) {
                break missingId;
            }

            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.defaultWowBadge;
            ImageView defaultWowBadge = ViewBindings.findChildViewById(rootView, id);
            if (defaultWowBadge == null) {
                break missingId;
            }

            id = R.id.discountRate;
            TextView discountRate = ViewBindings.findChildViewById(rootView, id);
            if (discountRate == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iconBadge;
            ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
            if (iconBadge == null) {
                break missingId;
            }

            // The root is cast after seven successful child lookups, from bestBadge through
            // iconBadge. A root that is not a ConstraintLayout is detected only once those seven
            // exist.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.layoutBtmBadge;
            LinearLayout layoutBtmBadge = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtmBadge == null) {
                break missingId;
            }

            id = R.id.layoutHighlightBadges;
            // The layout must declare HighlightBadgeView or a subclass under this ID, because the
            // result is cast to that custom class.
            HighlightBadgeView layoutHighlightBadges = ViewBindings.findChildViewById(rootView, id);
            if (layoutHighlightBadges == null) {
                break missingId;
            }

            id = R.id.originalPrice;
            TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.originalPricePostfix;
            TextView originalPricePostfix = ViewBindings.findChildViewById(rootView, id);
            if (originalPricePostfix == null) {
                break missingId;
            }

            id = R.id.outOfStockInfo;
            TextView outOfStockInfo = ViewBindings.findChildViewById(rootView, id);
            if (outOfStockInfo == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.priceTextPostfix;
            TextView priceTextPostfix = ViewBindings.findChildViewById(rootView, id);
            if (priceTextPostfix == null) {
                break missingId;
            }

            id = R.id.productImg;
            ImageView productImg = ViewBindings.findChildViewById(rootView, id);
            if (productImg == null) {
                break missingId;
            }

            id = R.id.productTopLabel;
            TextView productTopLabel = ViewBindings.findChildViewById(rootView, id);
            if (productTopLabel == null) {
                break missingId;
            }

            id = R.id.reviewCountText;
            TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
            if (reviewCountText == null) {
                break missingId;
            }

            id = R.id.reviewRatingView;
            // The view under this ID must be a RatingStarView for the cast to succeed.
            RatingStarView reviewRatingView = ViewBindings.findChildViewById(rootView, id);
            if (reviewRatingView == null) {
                break missingId;
            }

            id = R.id.saleStateText;
            TextView saleStateText = ViewBindings.findChildViewById(rootView, id);
            if (saleStateText == null) {
                break missingId;
            }

            id = R.id.salesPricePrefix;
            TextView salesPricePrefix = ViewBindings.findChildViewById(rootView, id);
            if (salesPricePrefix == null) {
                break missingId;
            }

            id = R.id.stock_remaining_layout;
            // The stock-remaining pair is looked up like the other children. Both must exist even
            // if the card never shows remaining stock.
            LinearLayout stockRemainingLayout = ViewBindings.findChildViewById(rootView, id);
            if (stockRemainingLayout == null) {
                break missingId;
            }

            id = R.id.stock_remaining_text_badge;
            // The view under this ID must be a TextBadge, the custom class imported for it.
            TextBadge stockRemainingTextBadge = ViewBindings.findChildViewById(rootView, id);
            if (stockRemainingTextBadge == null) {
                break missingId;
            }

            id = R.id.textBadge;
            TextView textBadge = ViewBindings.findChildViewById(rootView, id);
            if (textBadge == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all 24 lookups returned non-null. container is placed between
            // iconBadge and layoutBtmBadge to match the constructor's parameter order.
            return new ItemHorizontalProductLabelCardViewBinding((ConstraintLayout) rootView,
                    bestBadge, bottomBadgeContainerStub, bottomView, defaultWowBadge, discountRate,
                    divider, iconBadge, container, layoutBtmBadge, layoutHighlightBadges,
                    originalPrice, originalPricePostfix, outOfStockInfo, priceText, priceTextPostfix,
                    productImg, productTopLabel, reviewCountText, reviewRatingView, saleStateText,
                    salesPricePrefix, stockRemainingLayout, stockRemainingTextBadge, textBadge,
                    titleText);
        }
        // If everything down to productImg exists but productTopLabel is missing, id was last set
        // to R.id.productTopLabel, and the message ends with that ID's full resource name.
        // getResourceName throws Resources.NotFoundException for an ID these resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view shows up as NullPointerException with this message, unlike the
        // ClassCastException that a wrong view type raises earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
