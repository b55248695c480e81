/*
 * Binds the product attribute block of a product header: a LinearLayout root holding a brand
 * flexbox, a shop link view, an included pricing-and-delivery block, a discount badge flexbox and
 * a product title. There is no inflate method. The block is bound from a view that already exists,
 * as LayoutBottomSheetHeaderProductUnitBinding does for its included layout. bind walks the
 * children in order, hands the included block to its nested binding, and throws, naming the first
 * missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.MyShopLinkView;
import com.google.android.flexbox.FlexboxLayout;

public final class LayoutHeaderProductUnitAttributesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout brandFlexboxLayout;

    /**
     * Held with its own view type, so callers can use its methods directly.
     */
    @NonNull
    public final MyShopLinkView llMyShopView;

    /**
     * A nested binding, created during bind from the included block's root view.
     */
    @NonNull
    public final LayoutProductUnitPricingDeliveryBinding llProductUnitPricingDelivery;

    @NonNull
    public final FlexboxLayout pricingDiscountBadgeInfo;

    @NonNull
    public final AppCompatTextView tvProductTitle;

    private LayoutHeaderProductUnitAttributesBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout brandFlexboxLayout, @NonNull MyShopLinkView llMyShopView,
            @NonNull LayoutProductUnitPricingDeliveryBinding llProductUnitPricingDelivery,
            @NonNull FlexboxLayout pricingDiscountBadgeInfo, @NonNull AppCompatTextView tvProductTitle) {
        this.rootView = rootView;
        this.brandFlexboxLayout = brandFlexboxLayout;
        this.llMyShopView = llMyShopView;
        this.llProductUnitPricingDelivery = llProductUnitPricingDelivery;
        this.pricingDiscountBadgeInfo = pricingDiscountBadgeInfo;
        this.tvProductTitle = tvProductTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be this block's LinearLayout root. The final cast fails for any other type
     * even when every child is present.
     */
    @NonNull
    public static LayoutHeaderProductUnitAttributesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.brand_flexbox_layout;
            FlexboxLayout brandFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (brandFlexboxLayout != null) {
                id = R.id.ll_my_shop_view;
                MyShopLinkView llMyShopView = ViewBindings.findChildViewById(rootView, id);
                if (llMyShopView != null) {
                    id = R.id.ll_product_unit_pricing_delivery;
                    // Found as a plain View, because it is only used as the root passed to the
                    // nested binding's bind.
                    View llProductUnitPricingDelivery = ViewBindings.findChildViewById(rootView, id);
                    if (llProductUnitPricingDelivery != null) {
                        // The nested bind runs before the remaining siblings are checked. A
                        // missing view inside the pricing block therefore throws, with that inner
                        // id, before pricing_discount_badge_info or tv_product_title are looked
                        // up.
                        LayoutProductUnitPricingDeliveryBinding binding_llProductUnitPricingDelivery = LayoutProductUnitPricingDeliveryBinding
                                .bind(llProductUnitPricingDelivery);
                        id = R.id.pricing_discount_badge_info;
                        FlexboxLayout pricingDiscountBadgeInfo = ViewBindings.findChildViewById(rootView, id);
                        if (pricingDiscountBadgeInfo != null) {
                            id = R.id.tv_product_title;
                            AppCompatTextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvProductTitle != null) {
                                return new LayoutHeaderProductUnitAttributesBinding((LinearLayout) rootView,
                                        brandFlexboxLayout, llMyShopView, binding_llProductUnitPricingDelivery,
                                        pricingDiscountBadgeInfo, tvProductTitle);
                            }
                        }
                    }
                }
            }
            // Reached when one of this layout's own lookups returns null. Failures inside the
            // nested binding throw from that binding instead and never reach here.
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ";
        throw new NullPointerException(msg.concat(missingId2));
    }
}
