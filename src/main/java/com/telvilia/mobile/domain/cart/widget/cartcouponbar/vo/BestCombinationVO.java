/*
 * Holds one cart section's best-combination data: two lists of styled text attributes, a price
 * value and an applied flag. Each is set and read through plain accessors with no checks. A list
 * stays null until set, and the long price and the flag start at 0 and false.
 * CouponChangePayloadParams has a field of the same price name with its own setter.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.cart.dto.CartSection;

import java.util.List;

public class BestCombinationVO extends CartSection {

    private List<TextAttributeVO> couponDescription;
    private List<TextAttributeVO> discountDescription;
    private long bestCombinationPriceValue;
    private boolean applied;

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

    public long getBestCombinationPriceValue() {
        return bestCombinationPriceValue;
    }

    public void setBestCombinationPriceValue(long bestCombinationPriceValue) {
        this.bestCombinationPriceValue = bestCombinationPriceValue;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }
}
