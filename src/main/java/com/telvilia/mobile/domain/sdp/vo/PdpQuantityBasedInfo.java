/*
 * Holds the price and message data for one purchase quantity: coupon prices and titles, their
 * subscription counterparts, delivery charge text, text-attribute messages and two
 * PriceExpressionEntity objects. Most fields have a getter and setter, but the four subscription
 * coupon fields and cashPromotionMessage have only getters. The two price-expression getters
 * create an empty entity on first access and keep it, so repeated calls return the same object.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class PdpQuantityBasedInfo implements DTO {

    private String couponDownloadUrl;

    private int quantity;

    /**
     * Numeric coupon price, kept beside the string unit price and title; nothing in this class
     * derives one from the other.
     */
    private long couponPrice;

    private String couponUnitPrice;

    private String couponPriceTitle;

    /**
     * This field and the next three, like cashPromotionMessage, have no setter, so they stay null
     * or 0 unless filled from outside this class.
     */
    private String subscriptionCouponUnitPrice;

    private String subscriptionCouponPriceTitle;

    private long subscriptionCouponPrice;

    private long subscriptionCouponAmount;

    private String vendorDeliveryCharge;

    private List<TextAttributeVO> shippingFeeMessage;

    private List<TextAttributeVO> cashPromotionMessage;
    /**
     * Plain flag with a setter; nothing here links it to the coupon price fields.
     */
    private boolean instantDiscount;

    private PriceExpressionEntity priceExpression;
    private PriceExpressionEntity subscribePriceExpression;

    public String getVendorDeliveryCharge() {
        return vendorDeliveryCharge;
    }

    public void setVendorDeliveryCharge(String vendorDeliveryCharge) {
        this.vendorDeliveryCharge = vendorDeliveryCharge;
    }

    public String getCouponDownloadUrl() {
        return couponDownloadUrl;
    }

    public void setCouponDownloadUrl(String couponDownloadUrl) {
        this.couponDownloadUrl = couponDownloadUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(long couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponUnitPrice() {
        return couponUnitPrice;
    }

    public void setCouponUnitPrice(String couponUnitPrice) {
        this.couponUnitPrice = couponUnitPrice;
    }

    public String getCouponPriceTitle() {
        return couponPriceTitle;
    }

    public void setCouponPriceTitle(String couponPriceTitle) {
        this.couponPriceTitle = couponPriceTitle;
    }

    public String getSubscriptionCouponUnitPrice() {
        return subscriptionCouponUnitPrice;
    }

    public String getSubscriptionCouponPriceTitle() {
        return subscriptionCouponPriceTitle;
    }

    public long getSubscriptionCouponPrice() {
        return subscriptionCouponPrice;
    }

    public long getSubscriptionCouponAmount() {
        return subscriptionCouponAmount;
    }

    public List<TextAttributeVO> getShippingFeeMessage() {
        return shippingFeeMessage;
    }

    public void setShippingFeeMessage(List<TextAttributeVO> shippingFeeMessage) {
        this.shippingFeeMessage = shippingFeeMessage;
    }

    public List<TextAttributeVO> getCashPromotionMessage() {
        return cashPromotionMessage;
    }

    public boolean isInstantDiscount() {
        return instantDiscount;
    }

    public void setInstantDiscount(boolean instantDiscount) {
        this.instantDiscount = instantDiscount;
    }

    public PriceExpressionEntity getPriceExpression() {
        // Creates and stores an empty PriceExpressionEntity when none is set, so the result is
        // never null and edits made through it persist on this object; after
        // setPriceExpression(null), the next call creates a fresh one.
        if (priceExpression == null) priceExpression = new PriceExpressionEntity();
        return priceExpression;
    }

    public void setPriceExpression(PriceExpressionEntity priceExpression) {
        this.priceExpression = priceExpression;
    }

    /**
     * Backed by subscribePriceExpression, with the same lazy creation as getPriceExpression, so it
     * never returns null.
     */
    public PriceExpressionEntity getSubscribeHandlebarPriceExpression() {
        if (subscribePriceExpression == null) subscribePriceExpression = new PriceExpressionEntity();
        return subscribePriceExpression;
    }

    /**
     * Writes the same field the matching getter fills lazily; passing null makes that getter
     * create a new empty entity on its next call.
     */
    public void setSubscribeHandlebarPriceExpression(PriceExpressionEntity priceExpression) {
        this.subscribePriceExpression = priceExpression;
    }
}
