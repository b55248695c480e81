/*
 * Gives typed references to the ten child views of the item_horizontal_product_wide_card_view
 * layout and to its ConstraintLayout root. inflate creates the tree detached, attaches it to a
 * parent if asked, and always hands the new root to bind. bind checks each required child in turn
 * and exposes the root a second time as container. Construction succeeds only when all ten
 * children exist with the declared classes. Otherwise the first absent ID is named in a
 * NullPointerException.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;

public final class ItemHorizontalProductWideCardViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView defaultWowBadge;

    @NonNull
    public final TextView discountRate;

    /**
     * Same object as rootView, reached by casting the root in bind rather than by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView originalPricePostfix;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceTextPostfix;

    /**
     * Declared as the custom RoundedImageView, so the productImg view in this layout must be of
     * that class or a subclass.
     */
    @NonNull
    public final RoundedImageView productImg;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final RatingStarView reviewRatingView;

    @NonNull
    public final TextView titleText;

    private ItemHorizontalProductWideCardViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView defaultWowBadge, @NonNull TextView discountRate,
            @NonNull ConstraintLayout container, @NonNull TextView originalPrice,
            @NonNull TextView originalPricePostfix, @NonNull TextView priceText,
            @NonNull TextView priceTextPostfix, @NonNull RoundedImageView productImg,
            @NonNull TextView reviewCountText, @NonNull RatingStarView reviewRatingView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.defaultWowBadge = defaultWowBadge;
        this.discountRate = discountRate;
        this.container = container;
        this.originalPrice = originalPrice;
        this.originalPricePostfix = originalPricePostfix;
        this.priceText = priceText;
        this.priceTextPostfix = priceTextPostfix;
        this.productImg = productImg;
        this.reviewCountText = reviewCountText;
        this.reviewRatingView = reviewRatingView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHorizontalProductWideCardViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is not attached during inflation but still gets parent's layout params. The
        // addView below attaches it only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_horizontal_product_wide_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHorizontalProductWideCardViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ten lookups run in this order, and the first missing ID ends the search. Which ID is
        // reported therefore depends on this order.
        missingId: {
            id = R.id.defaultWowBadge;
            // findChildViewById searches below rootView, and its result is cast to ImageView. A
            // view of another class with this ID throws ClassCastException.
            ImageView defaultWowBadge = ViewBindings.findChildViewById(rootView, id);
            if (defaultWowBadge == null) {
                break missingId;
            }

            id = R.id.discountRate;
            TextView discountRate = ViewBindings.findChildViewById(rootView, id);
            if (discountRate == null) {
                break missingId;
            }

            // Cast after only two lookups, defaultWowBadge and discountRate. A root that is not a
            // ConstraintLayout fails as soon as those two exist.
            ConstraintLayout container = (ConstraintLayout) rootView;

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
            RoundedImageView productImg = ViewBindings.findChildViewById(rootView, id);
            if (productImg == null) {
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

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded, so every field the constructor stores
            // is non-null.
            return new ItemHorizontalProductWideCardViewBinding((ConstraintLayout) rootView,
                    defaultWowBadge, discountRate, container, originalPrice, originalPricePostfix,
                    priceText, priceTextPostfix, productImg, reviewCountText, reviewRatingView,
                    titleText);
        }
        // For example, with everything present except reviewRatingView, id is
        // R.id.reviewRatingView, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
