/*
 * Describes one coupon row in a coupon section: three styled-text descriptions, a promotion id,
 * discount and lacking-price amounts, and flags for availability and whether it is applied, all
 * through plain accessors with no checks.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CouponItemVO implements VO {
    /**
     * CartCouponVH shows discountDescription in the price view, couponDescription in the condition
     * view and conditionDescription in the lacking-price view.
     */
    private List<TextAttributeVO> couponDescription;
    private List<TextAttributeVO> discountDescription;
    private List<TextAttributeVO> conditionDescription;
    private String promotionId;
    private long discountValue;
    /**
     * When false, CartCouponVH disables this coupon's checkbox and gives it no click handler, so
     * the applied flag cannot change from that row.
     */
    private boolean available;
    /**
     * Mirrors the checkbox: CartCouponVH reads it to set the checked state on bind and writes the
     * checkbox's state back into it on each click, before notifying the listener.
     */
    private boolean applied;
    private long lackPrice;


    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public long getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(long discountValue) {
        this.discountValue = discountValue;
    }

    public List<TextAttributeVO> getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(List<TextAttributeVO> couponDescription) {
        this.couponDescription = couponDescription;
    }

    public List<TextAttributeVO> getDiscountDescription() {
        return discountDescription;
    }

    public void setDiscountDescription(List<TextAttributeVO> discountDescription) {
        this.discountDescription = discountDescription;
    }

    public List<TextAttributeVO> getConditionDescription() {
        return conditionDescription;
    }

    public void setConditionDescription(List<TextAttributeVO> conditionDescription) {
        this.conditionDescription = conditionDescription;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public long getLackPrice() {
        return lackPrice;
    }

    public void setLackPrice(long lackPrice) {
        this.lackPrice = lackPrice;
    }
}
