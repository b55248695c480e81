/*
 * Holds quantity, price, coupon, delivery and handle bar data for a product as a mutable bean, set
 * and read through plain accessors with no validation. The one piece of logic concerns
 * extraHandleBarList, a map from string keys to item lists. That map is written as a whole but
 * read only through two keyed accessors: one returns the subscription list, and one picks a single
 * entry from the add-to-cart list. Primitive prices, counts and flags stay 0 or false until set.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;
import java.util.Map;

public class SdpQuantityBaseVO implements DTO {
    /**
     * Public map key for the subscription list, so other code can look up the same entry that
     * getExtraHandleBarListSubscription reads.
     */
    public static final String EXTRA_SUBSCRIPTION = "subscription";
    /**
     * Position within the add-to-cart list that getExtraHandleBarAddToCart returns; at 0 the first
     * entry is taken, which is why that method first checks that the list is not empty.
     */
    public static final int EXTRA_ADD_TO_CART_SPEED_TYPE_INDEX = 0;

    /**
     * Key for the add-to-cart list inside extraHandleBarList; it is private, so outside code
     * reaches that list only through getExtraHandleBarAddToCart.
     */
    private static final String EXTRA_ADD_TO_CART = "addToCart";

    @Nullable
    private SdpResourceVO handleViewTopBadge;

    @Nullable
    private List<SdpResourceVO> deliveryBadgeList;

    @Nullable
    private String downloadCouponRequestUrl;

    @Nullable
    private String couponDownloadUrl;
    @Nullable
    private List<TextAttributeVO> deliveryDateDescriptions;
    @Nullable
    private List<TextAttributeVO> shippingFee;
    /**
     * Keyed by the constants above; there is no getter for the whole map, so entries under other
     * keys are stored but not readable through this class.
     */
    @Nullable
    private Map<String, List<SdpHandlebarExtraItemVO>> extraHandleBarList;
    @Nullable
    private List<SdpHandlebarDeliveryVO> handleBarList;
    @Nullable
    private SdpHandleBarNudgeVO handleBarNudge;
    @Nullable
    private List<TextAttributeVO> cashPromotionMessage;
    @Nullable
    private String otherHandleBarType;
    @Nullable
    private List<TextAttributeVO> subscribeDelivery;
    @Nullable
    private String subscriptionCouponPriceTitle;
    @Nullable
    private String subscriptionCouponUnitPrice;
    @Nullable
    private SdpTradeInVO tradeInInfo;


    @Nullable
    private String couponPriceTitle;
    @Nullable
    private String couponUnitPrice;
    /**
     * Coupon and subscription amounts are held as long numbers, while the matching titles and unit
     * prices are held as strings. The class does no conversion between them, so each pair must be
     * set separately to stay consistent.
     */
    private long subscriptionCouponAmount;
    private long couponPrice;
    private long subscriptionCouponPrice;

    /**
     * Stays null until set; getPrice returns it unchanged, so callers must handle null.
     */
    @Nullable
    private PriceExpressionDTO price;
    private PriceExpressionDTO subscribePrice;

    private boolean priceDescriptionAvailable;

    private int quantity;

    /**
     * forceUpdate and requestedForceUpdate are two separate flags; no method here links them, so
     * setting one leaves the other unchanged.
     */
    private boolean forceUpdate;
    private boolean requestedForceUpdate;
    /**
     * String keys to string values, stored and returned by reference like the other collections
     * here.
     */
    @Nullable private Map<String, String> logInfo;

    private boolean instantDiscount;
    @Nullable private String vendorDeliveryCharge;

    @Nullable
    public List<TextAttributeVO> getCashPromotionMessage() {
        return cashPromotionMessage;
    }

    @Nullable
    public String getCouponDownloadUrl() {
        return couponDownloadUrl;
    }

    public long getCouponPrice() {
        return couponPrice;
    }

    @Nullable
    public String getCouponPriceTitle() {
        return couponPriceTitle;
    }

    @Nullable
    public String getCouponUnitPrice() {
        return couponUnitPrice;
    }

    @Nullable
    public List<SdpResourceVO> getDeliveryBadgeList() {
        return deliveryBadgeList;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryDateDescriptions() {
        return deliveryDateDescriptions;
    }

    @Nullable
    public String getDownloadCouponRequestUrl() {
        return downloadCouponRequestUrl;
    }

    /**
     * Returns the entry at EXTRA_ADD_TO_CART_SPEED_TYPE_INDEX of the add-to-cart list, so a map
     * holding "addToCart" -> [a, b] gives a. It returns null when the map is null, when the key is
     * absent, when the list is null or empty, or when the chosen element itself is null.
     */
    @Nullable
    public SdpHandlebarExtraItemVO getExtraHandleBarAddToCart() {
        if (extraHandleBarList != null) {
            List<SdpHandlebarExtraItemVO> tmpList = extraHandleBarList.get(EXTRA_ADD_TO_CART);
            if (tmpList != null && !tmpList.isEmpty()) {
                return tmpList.get(EXTRA_ADD_TO_CART_SPEED_TYPE_INDEX);
            }
        }

        return null;
    }

    /**
     * Returns the stored subscription list itself with no emptiness check, so an empty list is
     * returned as it is. Null comes back both when the map is unset and when the key is missing.
     */
    @Nullable
    public List<SdpHandlebarExtraItemVO> getExtraHandleBarListSubscription() {
        return extraHandleBarList == null ? null : extraHandleBarList.get(EXTRA_SUBSCRIPTION);
    }

    @Nullable
    public List<SdpHandlebarDeliveryVO> getHandleBarList() {
        return handleBarList;
    }

    @Nullable
    public SdpHandleBarNudgeVO getHandleBarNudge() {
        return handleBarNudge;
    }

    @Nullable
    public SdpResourceVO getHandleViewTopBadge() {
        return handleViewTopBadge;
    }

    @Nullable
    public Map<String, String> getLogInfo() {
        return logInfo;
    }

    @Nullable
    public String getOtherHandleBarType() {
        return otherHandleBarType;
    }

    @Nullable
    public PriceExpressionDTO getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    @Nullable
    public List<TextAttributeVO> getShippingFee() {
        return shippingFee;
    }

    @Nullable
    public List<TextAttributeVO> getSubscribeDelivery() {
        return subscribeDelivery;
    }

    /**
     * Null until setSubscribePrice is called; the value is returned exactly as stored.
     */
    public PriceExpressionDTO getSubscribePrice() {
        return this.subscribePrice;
    }

    public long getSubscriptionCouponAmount() {
        return subscriptionCouponAmount;
    }

    public long getSubscriptionCouponPrice() {
        return subscriptionCouponPrice;
    }

    @Nullable
    public String getSubscriptionCouponPriceTitle() {
        return subscriptionCouponPriceTitle;
    }

    @Nullable
    public String getSubscriptionCouponUnitPrice() {
        return subscriptionCouponUnitPrice;
    }

    public SdpTradeInVO getTradeInInfo() {
        return tradeInInfo;
    }

    @Nullable
    public String getVendorDeliveryCharge() {
        return vendorDeliveryCharge;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isInstantDiscount() {
        return instantDiscount;
    }

    public boolean isPriceDescriptionAvailable() {
        return priceDescriptionAvailable;
    }

    public boolean isRequestedForceUpdate() {
        return requestedForceUpdate;
    }

    public void setCashPromotionMessage(@Nullable List<TextAttributeVO> cashPromotionMessage) {
        this.cashPromotionMessage = cashPromotionMessage;
    }

    public void setCouponDownloadUrl(@Nullable String couponDownloadUrl) {
        this.couponDownloadUrl = couponDownloadUrl;
    }

    public void setCouponPrice(long couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponPriceTitle(@Nullable String couponPriceTitle) {
        this.couponPriceTitle = couponPriceTitle;
    }

    public void setCouponUnitPrice(@Nullable String couponUnitPrice) {
        this.couponUnitPrice = couponUnitPrice;
    }

    public void setDeliveryBadgeList(@Nullable List<SdpResourceVO> deliveryBadgeList) {
        this.deliveryBadgeList = deliveryBadgeList;
    }

    public void setDeliveryDateDescriptions(@Nullable List<TextAttributeVO> deliveryDateDescriptions) {
        this.deliveryDateDescriptions = deliveryDateDescriptions;
    }

    public void setDownloadCouponRequestUrl(@Nullable String downloadCouponRequestUrl) {
        this.downloadCouponRequestUrl = downloadCouponRequestUrl;
    }

    /**
     * Replaces the whole map by reference; both keyed getters read it on every call, so later
     * edits to the map by the caller show up in their results.
     */
    public void setExtraHandleBarList(@Nullable Map<String, List<SdpHandlebarExtraItemVO>> extraHandleBarList) {
        this.extraHandleBarList = extraHandleBarList;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setHandleBarList(@Nullable List<SdpHandlebarDeliveryVO> handleBarList) {
        this.handleBarList = handleBarList;
    }

    public void setHandleBarNudge(@Nullable SdpHandleBarNudgeVO handleBarNudge) {
        this.handleBarNudge = handleBarNudge;
    }

    public void setHandleViewTopBadge(@Nullable SdpResourceVO handleViewTopBadge) {
        this.handleViewTopBadge = handleViewTopBadge;
    }

    public void setInstantDiscount(boolean instantDiscount) {
        this.instantDiscount = instantDiscount;
    }

    public void setLogInfo(@Nullable Map<String, String> logInfo) {
        this.logInfo = logInfo;
    }

    public void setOtherHandleBarType(@Nullable String otherHandleBarType) {
        this.otherHandleBarType = otherHandleBarType;
    }

    public void setPrice(@Nullable PriceExpressionDTO price) {
        this.price = price;
    }

    public void setPriceDescriptionAvailable(boolean priceDescriptionAvailable) {
        this.priceDescriptionAvailable = priceDescriptionAvailable;
    }

    /**
     * Stores the value as given; no range check is made, so zero or negative quantities are kept
     * unchanged.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRequestedForceUpdate(boolean requestedForceUpdate) {
        this.requestedForceUpdate = requestedForceUpdate;
    }

    public void setShippingFee(@Nullable List<TextAttributeVO> shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setSubscribeDelivery(@Nullable List<TextAttributeVO> subscribeDelivery) {
        this.subscribeDelivery = subscribeDelivery;
    }

    public void setSubscribePrice(PriceExpressionDTO subscribePrice) {
        this.subscribePrice = subscribePrice;
    }

    public void setSubscriptionCouponAmount(long subscriptionCouponAmount) {
        this.subscriptionCouponAmount = subscriptionCouponAmount;
    }

    public void setSubscriptionCouponPrice(long subscriptionCouponPrice) {
        this.subscriptionCouponPrice = subscriptionCouponPrice;
    }

    public void setSubscriptionCouponPriceTitle(@Nullable String subscriptionCouponPriceTitle) {
        this.subscriptionCouponPriceTitle = subscriptionCouponPriceTitle;
    }

    public void setSubscriptionCouponUnitPrice(@Nullable String subscriptionCouponUnitPrice) {
        this.subscriptionCouponUnitPrice = subscriptionCouponUnitPrice;
    }

    public void setTradeInInfo(@Nullable SdpTradeInVO tradeInInfo) {
        this.tradeInInfo = tradeInInfo;
    }

    public void setVendorDeliveryCharge(@Nullable String vendorDeliveryCharge) {
        this.vendorDeliveryCharge = vendorDeliveryCharge;
    }
}
