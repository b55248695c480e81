/*
 * Binds the 40 child views of the product_detail_view_price layout to typed public fields, so
 * callers reach them without calling findViewById again and again. inflate adds the layout's views
 * to a parent the caller supplies, then hands that parent to bind. bind looks up each view by
 * resource ID in a fixed order and stops at the first one it cannot find. The private constructor
 * runs only when all 40 lookups succeed, so every field of a built instance holds a view;
 * otherwise bind throws a NullPointerException that names the missing ID.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.delivery.DeliveryFlexBoxView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.price.PriceTableView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.MessageboxWithCountdown;
import com.telvilia.mobile.rds.parts.Tag;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances never change after they are built: every reference is final and is set once by the
 * private constructor, which only bind calls.
 */
public final class ProductDetailViewPriceBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; after inflate this is the caller's parent ViewGroup itself,
     * not a view built from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * This is the first view bind looks up, so a layout that lacks it is reported as
     * applied_discount even if other views are also absent.
     */
    @NonNull
    public final LinearLayout appliedDiscount;

    @NonNull
    public final ImageView deliveryBadge;

    /**
     * Shares its type with deliveryContainerAboveWowDiscountMessagebox; only the IDs used in bind,
     * delivery_container_above_price_table and delivery_container_above_wow_discount_messagebox,
     * decide which instance lands in which field.
     */
    @NonNull
    public final DeliveryFlexBoxView deliveryContainerAbovePriceTable;

    @NonNull
    public final DeliveryFlexBoxView deliveryContainerAboveWowDiscountMessagebox;

    @NonNull
    public final TextView deliveryDescription;

    /**
     * deliveryTag, discountTag and finalDeliveryInfoTag are all Tag instances told apart only by
     * their IDs, so swapping IDs in bind would compile and silently cross them.
     */
    @NonNull
    public final Tag deliveryTag;

    /**
     * discountBadgeLayout, discountFlexLayoutBelowFinalPrice and the other FlexboxLayout fields
     * are separate containers, and bind requires each one under its own ID.
     */
    @NonNull
    public final FlexboxLayout discountBadgeLayout;

    @NonNull
    public final ImageView discountBadgeTagIcon;

    @NonNull
    public final LinearLayout discountBadgeTagLayout;

    @NonNull
    public final TextView discountBadgeTagText;

    @NonNull
    public final FlexboxLayout discountFlexLayoutBelowFinalPrice;

    @NonNull
    public final TextView discountInfoDescription;

    @NonNull
    public final TextView discountRate;

    @NonNull
    public final Tag discountTag;

    @NonNull
    public final ImageView finalDeliveryInfoBadge;

    @NonNull
    public final TextView finalDeliveryInfoDescription;

    @NonNull
    public final FlexboxLayout finalDeliveryInfoLayout;

    @NonNull
    public final Tag finalDeliveryInfoTag;

    /**
     * finalPrice and salePrice are both TextViews, so nothing but the ID passed in bind keeps them
     * from being mixed up.
     */
    @NonNull
    public final TextView finalPrice;

    @NonNull
    public final FlexboxLayout finalPriceContainer;

    @NonNull
    public final TextView finalPriceDescription;

    @NonNull
    public final ImageView finalPriceInfoIcon;

    @NonNull
    public final TextView finalPriceTitle;

    @NonNull
    public final TextView finalUnitPrice;

    @NonNull
    public final FlexboxLayout originPriceContainer;

    /**
     * Named to pair with originPriceContainer, but bind finds each one on its own among the root's
     * descendants, so neither has to sit inside the other.
     */
    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView postCcidPrice;

    /**
     * Declared as PriceTableView, so the lookup in bind must find a view of that class at
     * price_cashback_container, or the implicit cast fails.
     */
    @NonNull
    public final PriceTableView priceCashbackContainer;

    @NonNull
    public final FlexboxLayout priceFlexBox;

    @NonNull
    public final ImageView pricePolicyIcon;

    @NonNull
    public final TextView salePrice;

    @NonNull
    public final FlexboxLayout salePriceContainer;

    @NonNull
    public final TextView salePriceDeliveryDescription;

    @NonNull
    public final ImageView salePriceInfoIcon;

    @NonNull
    public final TextView salePriceTitle;

    @NonNull
    public final TextView saleUnitPrice;

    @NonNull
    public final FlexboxLayout shippingFeeFlexbox;

    @NonNull
    public final TextView shippingInfo;

    @NonNull
    public final LinearLayout wowDiscountMessagebox;

    @NonNull
    public final MessageboxWithCountdown wowDiscountMessageboxV2;

    /**
     * Private so that instances come only from bind, which passes views it has already checked for
     * null; the arguments are stored without any further checks.
     */
    private ProductDetailViewPriceBinding(@NonNull View rootView, @NonNull LinearLayout appliedDiscount,
            @NonNull ImageView deliveryBadge, @NonNull DeliveryFlexBoxView deliveryContainerAbovePriceTable,
            @NonNull DeliveryFlexBoxView deliveryContainerAboveWowDiscountMessagebox,
            @NonNull TextView deliveryDescription, @NonNull Tag deliveryTag,
            @NonNull FlexboxLayout discountBadgeLayout, @NonNull ImageView discountBadgeTagIcon,
            @NonNull LinearLayout discountBadgeTagLayout, @NonNull TextView discountBadgeTagText,
            @NonNull FlexboxLayout discountFlexLayoutBelowFinalPrice, @NonNull TextView discountInfoDescription,
            @NonNull TextView discountRate, @NonNull Tag discountTag, @NonNull ImageView finalDeliveryInfoBadge,
            @NonNull TextView finalDeliveryInfoDescription, @NonNull FlexboxLayout finalDeliveryInfoLayout,
            @NonNull Tag finalDeliveryInfoTag, @NonNull TextView finalPrice,
            @NonNull FlexboxLayout finalPriceContainer, @NonNull TextView finalPriceDescription,
            @NonNull ImageView finalPriceInfoIcon, @NonNull TextView finalPriceTitle,
            @NonNull TextView finalUnitPrice, @NonNull FlexboxLayout originPriceContainer,
            @NonNull TextView originalPrice, @NonNull TextView postCcidPrice,
            @NonNull PriceTableView priceCashbackContainer, @NonNull FlexboxLayout priceFlexBox,
            @NonNull ImageView pricePolicyIcon, @NonNull TextView salePrice,
            @NonNull FlexboxLayout salePriceContainer, @NonNull TextView salePriceDeliveryDescription,
            @NonNull ImageView salePriceInfoIcon, @NonNull TextView salePriceTitle,
            @NonNull TextView saleUnitPrice, @NonNull FlexboxLayout shippingFeeFlexbox,
            @NonNull TextView shippingInfo, @NonNull LinearLayout wowDiscountMessagebox,
            @NonNull MessageboxWithCountdown wowDiscountMessageboxV2) {
        this.rootView = rootView;
        this.appliedDiscount = appliedDiscount;
        this.deliveryBadge = deliveryBadge;
        this.deliveryContainerAbovePriceTable = deliveryContainerAbovePriceTable;
        this.deliveryContainerAboveWowDiscountMessagebox = deliveryContainerAboveWowDiscountMessagebox;
        this.deliveryDescription = deliveryDescription;
        this.deliveryTag = deliveryTag;
        this.discountBadgeLayout = discountBadgeLayout;
        this.discountBadgeTagIcon = discountBadgeTagIcon;
        this.discountBadgeTagLayout = discountBadgeTagLayout;
        this.discountBadgeTagText = discountBadgeTagText;
        this.discountFlexLayoutBelowFinalPrice = discountFlexLayoutBelowFinalPrice;
        this.discountInfoDescription = discountInfoDescription;
        this.discountRate = discountRate;
        this.discountTag = discountTag;
        this.finalDeliveryInfoBadge = finalDeliveryInfoBadge;
        this.finalDeliveryInfoDescription = finalDeliveryInfoDescription;
        this.finalDeliveryInfoLayout = finalDeliveryInfoLayout;
        this.finalDeliveryInfoTag = finalDeliveryInfoTag;
        this.finalPrice = finalPrice;
        this.finalPriceContainer = finalPriceContainer;
        this.finalPriceDescription = finalPriceDescription;
        this.finalPriceInfoIcon = finalPriceInfoIcon;
        this.finalPriceTitle = finalPriceTitle;
        this.finalUnitPrice = finalUnitPrice;
        this.originPriceContainer = originPriceContainer;
        this.originalPrice = originalPrice;
        this.postCcidPrice = postCcidPrice;
        this.priceCashbackContainer = priceCashbackContainer;
        this.priceFlexBox = priceFlexBox;
        this.pricePolicyIcon = pricePolicyIcon;
        this.salePrice = salePrice;
        this.salePriceContainer = salePriceContainer;
        this.salePriceDeliveryDescription = salePriceDeliveryDescription;
        this.salePriceInfoIcon = salePriceInfoIcon;
        this.salePriceTitle = salePriceTitle;
        this.saleUnitPrice = saleUnitPrice;
        this.shippingFeeFlexbox = shippingFeeFlexbox;
        this.shippingInfo = shippingInfo;
        this.wowDiscountMessagebox = wowDiscountMessagebox;
        this.wowDiscountMessageboxV2 = wowDiscountMessageboxV2;
    }

    /**
     * Returns the same view that bind received, on every call.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate with a non-null parent attaches the new views to
     * that parent at once, so no attach flag is needed and the parent becomes the binding's root.
     */
    @NonNull
    public static ProductDetailViewPriceBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this check makes a null parent fail here with
        // the message "parent" instead of producing a detached hierarchy and failing later in
        // bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored because, when the views are attached, inflate returns the
        // parent, and bind receives the parent directly anyway.
        inflater.inflate(R.layout.product_detail_view_price, parent);
        return bind(parent);
    }

    /**
     * Before each lookup the method stores that lookup's ID in id, so when a lookup returns null
     * and breaks out of the labeled block, id still names the view that failed. Lookups run in
     * declaration order, so only the first missing view is reported, even when several are absent.
     */
    @NonNull
    public static ProductDetailViewPriceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives the break and can be
        // used by the error path after the block.
        int id;
        // A labeled block instead of nested ifs: any break jumps straight past the return to the
        // code after the closing brace.
        missingId: {
            id = R.id.applied_discount;
            // findChildViewById searches rootView's descendants, not rootView itself, and returns
            // null when rootView is not a ViewGroup, so the ID must belong to a child.
            LinearLayout appliedDiscount = ViewBindings.findChildViewById(rootView, id);
            if (appliedDiscount == null) {
                break missingId;
            }

            id = R.id.delivery_badge;
            ImageView deliveryBadge = ViewBindings.findChildViewById(rootView, id);
            // Worked case: if applied_discount is found but delivery_badge is not, id equals
            // R.id.delivery_badge at this break, and the thrown message ends with
            // id/delivery_badge.
            if (deliveryBadge == null) {
                break missingId;
            }

            id = R.id.delivery_container_above_price_table;
            // The generic result is assigned to a DeliveryFlexBoxView variable, so a view of
            // another class at this ID throws ClassCastException here instead of returning null
            // and reaching the missing-ID message.
            DeliveryFlexBoxView deliveryContainerAbovePriceTable = ViewBindings.findChildViewById(rootView, id);
            if (deliveryContainerAbovePriceTable == null) {
                break missingId;
            }

            id = R.id.delivery_container_above_wow_discount_messagebox;
            DeliveryFlexBoxView deliveryContainerAboveWowDiscountMessagebox = ViewBindings.findChildViewById(rootView, id);
            if (deliveryContainerAboveWowDiscountMessagebox == null) {
                break missingId;
            }

            id = R.id.delivery_description;
            TextView deliveryDescription = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDescription == null) {
                break missingId;
            }

            id = R.id.delivery_tag;
            Tag deliveryTag = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTag == null) {
                break missingId;
            }

            id = R.id.discount_badge_layout;
            FlexboxLayout discountBadgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountBadgeLayout == null) {
                break missingId;
            }

            id = R.id.discount_badge_tag_icon;
            ImageView discountBadgeTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (discountBadgeTagIcon == null) {
                break missingId;
            }

            id = R.id.discount_badge_tag_layout;
            LinearLayout discountBadgeTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountBadgeTagLayout == null) {
                break missingId;
            }

            id = R.id.discount_badge_tag_text;
            TextView discountBadgeTagText = ViewBindings.findChildViewById(rootView, id);
            if (discountBadgeTagText == null) {
                break missingId;
            }

            id = R.id.discount_flex_layout_below_final_price;
            FlexboxLayout discountFlexLayoutBelowFinalPrice = ViewBindings.findChildViewById(rootView, id);
            if (discountFlexLayoutBelowFinalPrice == null) {
                break missingId;
            }

            id = R.id.discount_info_description;
            TextView discountInfoDescription = ViewBindings.findChildViewById(rootView, id);
            if (discountInfoDescription == null) {
                break missingId;
            }

            id = R.id.discount_rate;
            TextView discountRate = ViewBindings.findChildViewById(rootView, id);
            if (discountRate == null) {
                break missingId;
            }

            id = R.id.discount_tag;
            // Second of the three Tag lookups; like the others, it is matched only by ID, not by
            // position in the layout.
            Tag discountTag = ViewBindings.findChildViewById(rootView, id);
            if (discountTag == null) {
                break missingId;
            }

            id = R.id.final_delivery_info_badge;
            ImageView finalDeliveryInfoBadge = ViewBindings.findChildViewById(rootView, id);
            if (finalDeliveryInfoBadge == null) {
                break missingId;
            }

            id = R.id.final_delivery_info_description;
            TextView finalDeliveryInfoDescription = ViewBindings.findChildViewById(rootView, id);
            if (finalDeliveryInfoDescription == null) {
                break missingId;
            }

            id = R.id.final_delivery_info_layout;
            FlexboxLayout finalDeliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (finalDeliveryInfoLayout == null) {
                break missingId;
            }

            id = R.id.final_delivery_info_tag;
            Tag finalDeliveryInfoTag = ViewBindings.findChildViewById(rootView, id);
            if (finalDeliveryInfoTag == null) {
                break missingId;
            }

            id = R.id.final_price;
            // The final-price views are checked one after another, so a missing final_price aborts
            // the search before final_price_container or any later ID is tried.
            TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
            if (finalPrice == null) {
                break missingId;
            }

            id = R.id.final_price_container;
            FlexboxLayout finalPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceContainer == null) {
                break missingId;
            }

            id = R.id.final_price_description;
            TextView finalPriceDescription = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceDescription == null) {
                break missingId;
            }

            id = R.id.final_price_info_icon;
            ImageView finalPriceInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceInfoIcon == null) {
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

            id = R.id.origin_price_container;
            FlexboxLayout originPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (originPriceContainer == null) {
                break missingId;
            }

            id = R.id.original_price;
            TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
            if (originalPrice == null) {
                break missingId;
            }

            id = R.id.post_ccid_price;
            TextView postCcidPrice = ViewBindings.findChildViewById(rootView, id);
            if (postCcidPrice == null) {
                break missingId;
            }

            id = R.id.price_cashback_container;
            // As with the other custom view types, a view of a different class at
            // price_cashback_container fails the cast instead of being reported as missing.
            PriceTableView priceCashbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceCashbackContainer == null) {
                break missingId;
            }

            id = R.id.price_flex_box;
            FlexboxLayout priceFlexBox = ViewBindings.findChildViewById(rootView, id);
            if (priceFlexBox == null) {
                break missingId;
            }

            id = R.id.price_policy_icon;
            ImageView pricePolicyIcon = ViewBindings.findChildViewById(rootView, id);
            if (pricePolicyIcon == null) {
                break missingId;
            }

            id = R.id.sale_price;
            // sale_price and final_price are both required, so the layout must contain both IDs
            // for bind to succeed.
            TextView salePrice = ViewBindings.findChildViewById(rootView, id);
            if (salePrice == null) {
                break missingId;
            }

            id = R.id.sale_price_container;
            FlexboxLayout salePriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (salePriceContainer == null) {
                break missingId;
            }

            id = R.id.sale_price_delivery_description;
            TextView salePriceDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
            if (salePriceDeliveryDescription == null) {
                break missingId;
            }

            id = R.id.sale_price_info_icon;
            ImageView salePriceInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (salePriceInfoIcon == null) {
                break missingId;
            }

            id = R.id.sale_price_title;
            TextView salePriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (salePriceTitle == null) {
                break missingId;
            }

            id = R.id.sale_unit_price;
            TextView saleUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (saleUnitPrice == null) {
                break missingId;
            }

            id = R.id.shipping_fee_flexbox;
            FlexboxLayout shippingFeeFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (shippingFeeFlexbox == null) {
                break missingId;
            }

            id = R.id.shipping_info;
            TextView shippingInfo = ViewBindings.findChildViewById(rootView, id);
            if (shippingInfo == null) {
                break missingId;
            }

            id = R.id.wow_discount_messagebox;
            // wow_discount_messagebox and wow_discount_messagebox_v2 are distinct IDs with
            // different classes, LinearLayout and MessageboxWithCountdown, and bind requires both
            // of them.
            LinearLayout wowDiscountMessagebox = ViewBindings.findChildViewById(rootView, id);
            if (wowDiscountMessagebox == null) {
                break missingId;
            }

            id = R.id.wow_discount_messagebox_v2;
            MessageboxWithCountdown wowDiscountMessageboxV2 = ViewBindings.findChildViewById(rootView, id);
            if (wowDiscountMessageboxV2 == null) {
                // If this last lookup fails, the 39 views already found are thrown away with the
                // exception, and no partial binding is returned.
                break missingId;
            }

            // Reached only after all 40 lookups succeed. The arguments are matched to the
            // constructor's parameters by position, so swapping two entries of the same type, such
            // as salePrice and finalPrice, would compile but bind the wrong views.
            return new ProductDetailViewPriceBinding(rootView, appliedDiscount, deliveryBadge, deliveryContainerAbovePriceTable, deliveryContainerAboveWowDiscountMessagebox, deliveryDescription, deliveryTag, discountBadgeLayout, discountBadgeTagIcon, discountBadgeTagLayout, discountBadgeTagText, discountFlexLayoutBelowFinalPrice, discountInfoDescription, discountRate, discountTag, finalDeliveryInfoBadge, finalDeliveryInfoDescription, finalDeliveryInfoLayout, finalDeliveryInfoTag, finalPrice, finalPriceContainer, finalPriceDescription, finalPriceInfoIcon, finalPriceTitle, finalUnitPrice, originPriceContainer, originalPrice, postCcidPrice, priceCashbackContainer, priceFlexBox, pricePolicyIcon, salePrice, salePriceContainer, salePriceDeliveryDescription, salePriceInfoIcon, salePriceTitle, saleUnitPrice, shippingFeeFlexbox, shippingInfo, wowDiscountMessagebox, wowDiscountMessageboxV2);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, for example one ending in id/shipping_info when shipping_info
        // was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name so the absent view can be found in the
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
