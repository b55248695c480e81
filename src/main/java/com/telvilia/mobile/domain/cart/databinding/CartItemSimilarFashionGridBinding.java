/*
 * Keeps typed references to the required children of the cart_item_similar_fashion_grid layout:
 * product image and its container, delivery badge, title, brand text, sales price with prefix,
 * original price, discount rate, quantity badge, add-to-cart image and a LegoContainerView pricing
 * unit. inflate needs a non-null parent; it inflates the layout into that parent and then calls
 * bind on it, so the parent becomes the root. bind can also be called directly on a view that
 * already holds the layout. bind checks the IDs one at a time and throws on the first one it
 * cannot find, so a returned binding has every field set.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

/**
 * cart_item_similar_fashion_grid 레이아웃의 View Binding 구현.
 */
public final class CartItemSimilarFashionGridBinding implements ViewBinding {

    /**
     * Typed as View rather than a layout class because inflate binds the caller's parent, whose
     * concrete type is not fixed here.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView addToCartImageWithQuantity;

    @NonNull
    public final TextView brandInfoText;

    @NonNull
    public final ImageComponentView deliveryBadge;

    @NonNull
    public final TextView discountRate;

    @NonNull
    public final LinearLayout gridContent;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final FrameLayout productImageContainer;

    /**
     * Found under R.id.product_img, so the field name does not match the ID; search for
     * product_img when tracing this view in the layout.
     */
    @NonNull
    public final ImageComponentView productImage;

    /**
     * The only field typed AppCompatTextView. bind casts to that class, so the view under
     * qatc_quantity_badge must be one or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView qatcQuantityBadge;

    @NonNull
    public final TextView salesPrice;

    @NonNull
    public final TextView salesPricePrefix;

    @NonNull
    public final LegoContainerView sduiPricingUnit;

    @NonNull
    public final TextView title;

    /**
     * Parameter order matches both the field declarations and bind's lookup order. Several
     * neighbours share TextView, so a swapped argument would still compile and bind the wrong
     * view.
     */
    private CartItemSimilarFashionGridBinding(
            @NonNull View rootView,
            @NonNull ImageView addToCartImageWithQuantity,
            @NonNull TextView brandInfoText,
            @NonNull ImageComponentView deliveryBadge,
            @NonNull TextView discountRate,
            @NonNull LinearLayout gridContent,
            @NonNull TextView originalPrice,
            @NonNull LinearLayout priceContainer,
            @NonNull FrameLayout productImageContainer,
            @NonNull ImageComponentView productImage,
            @NonNull AppCompatTextView qatcQuantityBadge,
            @NonNull TextView salesPrice,
            @NonNull TextView salesPricePrefix,
            @NonNull LegoContainerView sduiPricingUnit,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.addToCartImageWithQuantity = addToCartImageWithQuantity;
        this.brandInfoText = brandInfoText;
        this.deliveryBadge = deliveryBadge;
        this.discountRate = discountRate;
        this.gridContent = gridContent;
        this.originalPrice = originalPrice;
        this.priceContainer = priceContainer;
        this.productImageContainer = productImageContainer;
        this.productImage = productImage;
        this.qatcQuantityBadge = qatcQuantityBadge;
        this.salesPrice = salesPrice;
        this.salesPricePrefix = salesPricePrefix;
        this.sduiPricingUnit = sduiPricingUnit;
        this.title = title;
    }

    /**
     * Returns the parent when the binding came from inflate, or the view given to bind otherwise.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemSimilarFashionGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument LayoutInflater.inflate attaches the new views to
        // parent. That is why bind gets parent rather than the value inflate returns.
        inflater.inflate(R.layout.cart_item_similar_fashion_grid, parent);
        // bind searches all of parent's children. If parent already held views with the same IDs,
        // the lookups may find those instead of the newly inflated ones.
        return bind(parent);
    }

    /**
     * Checks run in field order, so when several views are absent only the earliest is named. For
     * example, if both add_to_cart_image_with_quantity and title are missing, only
     * add_to_cart_image_with_quantity is reported.
     */
    @NonNull
    public static CartItemSimilarFashionGridBinding bind(@NonNull View rootView) {
        // ID를 통해 각 View를 찾아 바인딩
        int addToCartImageWithQuantityId = R.id.add_to_cart_image_with_quantity;
        // The explicit cast states the expected class. A view of another class under this ID
        // throws ClassCastException rather than the missing-view message.
        ImageView addToCartImageWithQuantity = (ImageView) ViewBindings.findChildViewById(rootView, addToCartImageWithQuantityId);
        if (addToCartImageWithQuantity == null) {
            // getResourceName gives the ID's full package:id/entry name. For example, a missing
            // discount_rate yields a message ending in id/discount_rate, and it is raised only
            // after the first three lookups succeeded.
            String missingId = rootView.getResources().getResourceName(addToCartImageWithQuantityId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int brandInfoTextId = R.id.brand_info_text;
        TextView brandInfoText = (TextView) ViewBindings.findChildViewById(rootView, brandInfoTextId);
        if (brandInfoText == null) {
            String missingId = rootView.getResources().getResourceName(brandInfoTextId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int deliveryBadgeId = R.id.delivery_badge;
        ImageComponentView deliveryBadge = (ImageComponentView) ViewBindings.findChildViewById(rootView, deliveryBadgeId);
        if (deliveryBadge == null) {
            String missingId = rootView.getResources().getResourceName(deliveryBadgeId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int discountRateId = R.id.discount_rate;
        TextView discountRate = (TextView) ViewBindings.findChildViewById(rootView, discountRateId);
        if (discountRate == null) {
            String missingId = rootView.getResources().getResourceName(discountRateId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int gridContentId = R.id.grid_content;
        LinearLayout gridContent = (LinearLayout) ViewBindings.findChildViewById(rootView, gridContentId);
        if (gridContent == null) {
            String missingId = rootView.getResources().getResourceName(gridContentId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int originalPriceId = R.id.original_price;
        TextView originalPrice = (TextView) ViewBindings.findChildViewById(rootView, originalPriceId);
        if (originalPrice == null) {
            String missingId = rootView.getResources().getResourceName(originalPriceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int priceContainerId = R.id.price_container;
        LinearLayout priceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, priceContainerId);
        if (priceContainer == null) {
            String missingId = rootView.getResources().getResourceName(priceContainerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int productImageContainerId = R.id.product_image_container;
        FrameLayout productImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, productImageContainerId);
        if (productImageContainer == null) {
            String missingId = rootView.getResources().getResourceName(productImageContainerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int productImgId = R.id.product_img;
        ImageComponentView productImage = (ImageComponentView) ViewBindings.findChildViewById(rootView, productImgId);
        if (productImage == null) {
            String missingId = rootView.getResources().getResourceName(productImgId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int qatcQuantityBadgeId = R.id.qatc_quantity_badge;
        AppCompatTextView qatcQuantityBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, qatcQuantityBadgeId);
        if (qatcQuantityBadge == null) {
            String missingId = rootView.getResources().getResourceName(qatcQuantityBadgeId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int salesPriceId = R.id.sales_price;
        TextView salesPrice = (TextView) ViewBindings.findChildViewById(rootView, salesPriceId);
        if (salesPrice == null) {
            String missingId = rootView.getResources().getResourceName(salesPriceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int salesPricePrefixId = R.id.sales_price_prefix;
        TextView salesPricePrefix = (TextView) ViewBindings.findChildViewById(rootView, salesPricePrefixId);
        if (salesPricePrefix == null) {
            String missingId = rootView.getResources().getResourceName(salesPricePrefixId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int sduiPricingUnitId = R.id.sdui_pricing_unit;
        LegoContainerView sduiPricingUnit = (LegoContainerView) ViewBindings.findChildViewById(rootView, sduiPricingUnitId);
        if (sduiPricingUnit == null) {
            String missingId = rootView.getResources().getResourceName(sduiPricingUnitId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int titleId = R.id.title;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, titleId);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(titleId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when all fourteen lookups succeeded, so no constructor argument is null.
        return new CartItemSimilarFashionGridBinding(
                rootView,
                addToCartImageWithQuantity,
                brandInfoText,
                deliveryBadge,
                discountRate,
                gridContent,
                originalPrice,
                priceContainer,
                productImageContainer,
                productImage,
                qatcQuantityBadge,
                salesPrice,
                salesPricePrefix,
                sduiPricingUnit,
                title);
    }
}
