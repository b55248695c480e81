/*
 * Holds quantity, price, coupon, delivery and handlebar data for one product view, mostly as
 * nullable fields with Lombok-generated getters and setters. The extra handlebar map has only a
 * setter and is read through two lookups keyed by fixed strings. One lookup returns just the first
 * add-to-cart item and the other returns the whole subscription list. Both return null when the
 * map or its entry is absent, so callers must handle null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

public class SdpQuantityBaseVO implements DTO {
    /**
     * Private key, so it is read only by getExtraHandleBarAddToCart.
     */
    private static final String EXTRA_ADD_TO_CART = "addToCart";
    public static final int EXTRA_ADD_TO_CART_SPEED_TYPE_INDEX = 0;
    /**
     * Public key for the subscription entry; getExtraHandleBarListSubscription uses it for its
     * lookup.
     */
    public static final String EXTRA_SUBSCRIPTION = "subscription";
    @Getter @Setter @Nullable private List<TextAttributeVO> cashPromotionMessage;
    @Getter @Setter @Nullable private String couponDownloadUrl;
    @Getter @Setter private long couponPrice;
    @Getter @Setter @Nullable private String couponPriceTitle;
    @Getter @Setter @Nullable private String couponUnitPrice;
    @Getter @Setter @Nullable private List<SdpResourceVO> deliveryBadgeList;
    @Getter @Setter @Nullable private List<TextAttributeVO> deliveryDateDescriptions;
    @Getter @Setter @Nullable private String downloadCouponRequestUrl;
    /**
     * Lombok generates only a setter here, so reads go through the two lookups below rather than
     * the raw map.
     */
    @Setter @Nullable private Map<String, List<SdpHandlebarExtraItemVO>> extraHandleBarList;
    @Getter @Setter private boolean forceUpdate;
    @Getter @Setter @Nullable private List<SdpHandlebarDeliveryVO> handleBarList;
    @Getter @Setter @Nullable private SdpHandleBarNudgeVO handleBarNudge;
    @Getter @Setter @Nullable private SdpResourceVO handleViewTopBadge;
    @Getter @Setter private boolean instantDiscount;
    @Getter @Setter @Nullable private Map<String, String> logInfo;
    @Getter @Setter @Nullable private String otherHandleBarType;
    @Getter @Setter @Nullable private PriceExpressionDTO price;
    @Getter @Setter private boolean priceDescriptionAvailable;
    @Getter @Setter @Nullable private List<SdpPurchaseOptionItemVO> purchaseOptions;
    @Getter @Setter private int quantity;
    @Getter @Setter private boolean requestedForceUpdate;
    @Getter @Setter @Nullable private List<TextAttributeVO> shippingFee;
    @Getter @Setter @Nullable private List<TextAttributeVO> subscribeDelivery;
    @Setter private PriceExpressionDTO subscribePrice;
    @Getter @Setter private long subscriptionCouponAmount;
    @Getter @Setter private long subscriptionCouponPrice;
    @Getter @Setter @Nullable private String subscriptionCouponPriceTitle;
    @Getter @Setter @Nullable private String subscriptionCouponUnitPrice;
    @Getter @Setter @Nullable private SdpTradeInVO tradeInInfo;
    @Getter @Setter @Nullable private String vendorDeliveryCharge;

    /**
     * Returns only the first item of the add-to-cart list, or null if the map is unset, the key is
     * missing or the list is empty. For example, a list [a, b] yields a, and an empty list yields
     * null.
     */
    @Nullable
    public SdpHandlebarExtraItemVO getExtraHandleBarAddToCart() {
        if(this.extraHandleBarList != null) {
            List<SdpHandlebarExtraItemVO> addToCart = extraHandleBarList.get(EXTRA_ADD_TO_CART);

            // The emptiness check keeps get(0) from throwing IndexOutOfBoundsException.
            if (addToCart != null && !addToCart.isEmpty()) {
                return addToCart.get(0);
            }
        }
        return null;
    }

    /**
     * Returns the whole subscription list, which may be empty. It returns null when the map is
     * unset or has no such key.
     */
    @Nullable
    public List<SdpHandlebarExtraItemVO> getExtraHandleBarListSubscription() {
        return extraHandleBarList == null ? null : extraHandleBarList.get(EXTRA_SUBSCRIPTION);
    }

    public PriceExpressionDTO getSubscribePrice() {
        return subscribePrice;
    }
}
