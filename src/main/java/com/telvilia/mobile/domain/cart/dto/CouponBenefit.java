/*
 * Cart section holding coupon benefit data: whether a benefit is applied, whether several coupons
 * are involved, the benefit item list, couponEligibleCouponId and couponEligibleViIds as strings,
 * a header, and text expressions for status, applied coupons, discount and available coupons. It
 * has no logic of its own.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import java.util.List;

public class CouponBenefit extends CartSection {
    public boolean isExistAppliedBenefit;
    public boolean isMultipleCoupon;
    public List<CartCouponItemOld> benefitList;
    @Nullable
    public String couponEligibleCouponId;
    @Nullable
    public String couponEligibleViIds;
    @Nullable
    public SectionHeaderV2 sectionHeaderV2;
    @Nullable
    public List<TextAttributeVO> couponAppliedStatusExpression;
    @Nullable
    public List<List<TextAttributeVO>> appliedCouponInfoExpression;
    @Nullable
    public List<TextAttributeVO> couponDiscountPriceExpression;
    @Nullable
    public List<TextAttributeVO> availableCouponsExpression;
}
