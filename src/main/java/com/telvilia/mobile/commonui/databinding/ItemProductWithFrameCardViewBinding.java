/*
 * Binds the views of the item_product_with_frame_card_view layout after they have been inflated
 * straight into a caller's parent. The parent then serves as the binding's root. inflate attaches
 * the layout's views to parent and calls bind on parent. bind finds the ten required children by
 * ID and throws with the first missing resource name. Nothing is cast to a specific layout class,
 * so the root stays a plain View.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SaleProgressBarView;
import com.telvilia.mobile.rds.parts.StarRating;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemProductWithFrameCardViewBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or whatever view was given to bind, rather than a root
     * created by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView addToCartButton;

    @NonNull
    public final View bottomSpace;

    @NonNull
    public final TextView cartCountTextView;

    @NonNull
    public final ImageView frameImageView;

    @NonNull
    public final ImageView productDeliveryBadgeIcon;

    @NonNull
    public final ImageView productImageView;

    @NonNull
    public final FlexboxLayout productInfoFlexbox;

    @NonNull
    public final SaleProgressBarView productSaleProgress;

    @NonNull
    public final StarRating productStarRating;

    @NonNull
    public final AppCompatTextView productTitleView;

    private ItemProductWithFrameCardViewBinding(@NonNull View rootView,
            @NonNull ImageView addToCartButton, @NonNull View bottomSpace,
            @NonNull TextView cartCountTextView, @NonNull ImageView frameImageView,
            @NonNull ImageView productDeliveryBadgeIcon, @NonNull ImageView productImageView,
            @NonNull FlexboxLayout productInfoFlexbox,
            @NonNull SaleProgressBarView productSaleProgress,
            @NonNull StarRating productStarRating, @NonNull AppCompatTextView productTitleView) {
        this.rootView = rootView;
        this.addToCartButton = addToCartButton;
        this.bottomSpace = bottomSpace;
        this.cartCountTextView = cartCountTextView;
        this.frameImageView = frameImageView;
        this.productDeliveryBadgeIcon = productDeliveryBadgeIcon;
        this.productImageView = productImageView;
        this.productInfoFlexbox = productInfoFlexbox;
        this.productSaleProgress = productSaleProgress;
        this.productStarRating = productStarRating;
        this.productTitleView = productTitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductWithFrameCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time. This check makes a null parent fail with the
        // message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent because parent is non-null,
        // and its return value is not used. parent should hold no other views with these IDs,
        // because the lookups below search all of its children.
        inflater.inflate(R.layout.item_product_with_frame_card_view, parent);
        // Binding parent rather than a new root is what makes rootView the caller's container.
        return bind(parent);
    }

    @NonNull
    public static ItemProductWithFrameCardViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ten lookups run in this order and stop at the first absent ID.
        // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so such a
        // root fails at add_to_cart_button.
        missingId: {
            id = R.id.add_to_cart_button;
            // The generic result is cast to ImageView. A view of another class under this ID
            // throws ClassCastException instead of reaching the missing-ID path.
            ImageView addToCartButton = ViewBindings.findChildViewById(rootView, id);
            if (addToCartButton == null) {
                break missingId;
            }

            id = R.id.bottom_space;
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.cart_count_text_view;
            TextView cartCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (cartCountTextView == null) {
                break missingId;
            }

            id = R.id.frame_image_view;
            ImageView frameImageView = ViewBindings.findChildViewById(rootView, id);
            if (frameImageView == null) {
                break missingId;
            }

            id = R.id.product_delivery_badge_icon;
            ImageView productDeliveryBadgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (productDeliveryBadgeIcon == null) {
                break missingId;
            }

            id = R.id.product_image_view;
            ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
            if (productImageView == null) {
                break missingId;
            }

            id = R.id.product_info_flexbox;
            // productInfoFlexbox must be a FlexboxLayout from the flexbox library, because the
            // lookup result is cast to that class.
            FlexboxLayout productInfoFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (productInfoFlexbox == null) {
                break missingId;
            }

            id = R.id.product_sale_progress;
            // The layout must declare SaleProgressBarView, or a subclass, under this ID.
            SaleProgressBarView productSaleProgress = ViewBindings.findChildViewById(rootView, id);
            if (productSaleProgress == null) {
                break missingId;
            }

            id = R.id.product_star_rating;
            StarRating productStarRating = ViewBindings.findChildViewById(rootView, id);
            if (productStarRating == null) {
                break missingId;
            }

            id = R.id.product_title_view;
            AppCompatTextView productTitleView = ViewBindings.findChildViewById(rootView, id);
            if (productTitleView == null) {
                break missingId;
            }

            // rootView is passed through without a cast. No constraint on the root's class applies
            // beyond the lookups having found their children.
            return new ItemProductWithFrameCardViewBinding(rootView, addToCartButton, bottomSpace,
                    cartCountTextView, frameImageView, productDeliveryBadgeIcon, productImageView,
                    productInfoFlexbox, productSaleProgress, productStarRating, productTitleView);
        }
        // For example, if every child before product_star_rating exists but that one does not, id
        // is R.id.product_star_rating, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
