/*
 * Read-only summary of coupon totals: two styled-text descriptions and a total discount value,
 * with no setters in this class.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class TotalCouponInfoVO implements VO {
    private List<TextAttributeVO> couponDescription;
    private List<TextAttributeVO> discountDescription;
    private long totalDiscountValue;

    public List<TextAttributeVO> getCouponDescription() {
        return couponDescription;
    }

    public List<TextAttributeVO> getDiscountDescription() {
        return discountDescription;
    }

    /**
     * Returns totalDiscountValue under a different name; as a long it reads 0 until the field is
     * filled.
     */
    public long getCouponDiscountPrice() {
        return totalDiscountValue;
    }
}
