/*
 * Builds and holds the cart coupon section: coupon rows, a header and footer, eligible ids and
 * several text expressions, shown with the coupon view type. build is the entry point. It copies
 * the given rows, adds an extra no-coupon row when multiple coupons are not allowed, and fills the
 * other fields through setters. getNumberOfItems and getItem read the same benefit list that
 * getBenefitList and setCouponItems expose, so a list obtained through either one is shared with
 * the section.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2;

import java.util.ArrayList;
import java.util.List;

public class CouponSection extends CartSection {
    @Nullable
    private List<List<TextAttributeVO>> appliedCouponInfoExpression;
    @Nullable
    private List<TextAttributeVO> availableCouponsExpression;

    @Nullable
    private List<CartCouponItemOld> benefitList;
    @Nullable
    private List<TextAttributeVO> couponAppliedStatusExpression;
    @Nullable
    private List<TextAttributeVO> couponDiscountPriceExpression;
    /**
     * Eligible coupon ids and vendor item ids are each held as a single string, stored as given;
     * this class neither splits nor checks them.
     */
    @Nullable
    private String couponEligibleCouponId;
    @Nullable
    private String couponEligibleViIds;
    /**
     * Only build sets this flag; when it is false, build appends the no-coupon row.
     */
    private boolean isMultipleCoupon;
    @Nullable
    private SectionFooter sectionFooter;
    @Nullable
    private SectionHeaderV2 sectionHeaderV2;

    /**
     * Assembles a section from the given pieces. The id strings, logging data and expressions are
     * stored exactly as passed. The header goes in through a private setter. The footer is always
     * a new empty SectionFooter, whatever the input.
     */
    @NonNull
    public static CouponSection build(
            @NonNull List<CartCouponItemOld> items,
            boolean isNothingApplied,
            boolean isMultipleCoupon,
            @Nullable SectionHeaderV2 headerV2,
            @Nullable String eligibleCouponIds,
            @Nullable String eligibleViIds,
            @Nullable LoggingVO loggingVO,
            @Nullable List<TextAttributeVO> available,
            @Nullable List<TextAttributeVO> priceExpression,
            @Nullable List<List<TextAttributeVO>> appliedCouponInfoExpression,
            @Nullable List<TextAttributeVO> couponAppliedStatusExpression
        ) {
        CouponSection couponSection = new CouponSection();
        couponSection.isMultipleCoupon = isMultipleCoupon;
        couponSection.setHeaderV2(headerV2);
        couponSection.setSectionFooter(new SectionFooter());
        // The copy keeps the extra row added below out of the caller's list; with 3 given coupons
        // in single-coupon mode, the section holds 4 rows and the caller's list still holds 3.
        List<CartCouponItemOld> couponItems = new ArrayList<>(items);
        couponSection.setCouponItems(couponItems);
        // In single-coupon mode a last row stands for choosing no coupon; it is always available,
        // and its applied flag is set to the inverse of isNothingApplied.
        if (!isMultipleCoupon) {
            CartCouponItemOld couponItem = new CartCouponItemOld();
            couponItem.isSpecialCouponForNothing = true;
            couponItem.available = true;
            couponItem.applied = !isNothingApplied;
            // The row is added after setCouponItems and still reaches the section, because the
            // section stored this same list object.
            couponItems.add(couponItem);
        }
        couponSection.setCouponEligibleCouponId(eligibleCouponIds);
        couponSection.setCouponEligibleViIds(eligibleViIds);
        couponSection.setLoggingVO(loggingVO);
        couponSection.setAppliedCouponInfoExpression(appliedCouponInfoExpression);
        couponSection.setAvailableCouponsExpression(available);
        couponSection.setCouponDiscountPriceExpression(priceExpression);
        couponSection.setCouponAppliedStatusExpression(couponAppliedStatusExpression);
        return couponSection;
    }

    private void setHeaderV2(@Nullable SectionHeaderV2 sectionHeaderV2) {
        this.sectionHeaderV2 = sectionHeaderV2;
    }

    private void setSectionFooter(@Nullable SectionFooter sectionFooter) {
        this.sectionFooter = sectionFooter;
    }

    @Nullable
    public List<List<TextAttributeVO>> getAppliedCouponInfoExpression() {
        return this.appliedCouponInfoExpression;
    }

    @Nullable
    public List<TextAttributeVO> getAvailableCouponsExpression() {
        return this.availableCouponsExpression;
    }

    /**
     * On the first call with no list set, this creates and stores an empty list, so callers can
     * add rows without a null check; getNumberOfItems and getItem then see those rows.
     */
    @NonNull
    public List<CartCouponItemOld> getBenefitList() {
        if (this.benefitList == null) {
            this.benefitList = new ArrayList<>();
        }
        return this.benefitList;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_COUPON;
    }

    @Nullable
    public List<TextAttributeVO> getCouponAppliedStatusExpression() {
        return this.couponAppliedStatusExpression;
    }

    @Nullable
    public List<TextAttributeVO> getCouponDiscountPriceExpression() {
        return this.couponDiscountPriceExpression;
    }

    @Nullable
    public String getCouponEligibleCouponId() {
        return this.couponEligibleCouponId;
    }

    @Nullable
    public String getCouponEligibleViIds() {
        return this.couponEligibleViIds;
    }

    /**
     * This returns null for a negative index, an index past the end, or an unset list; with 2
     * rows, index 2 returns null.
     */
    @Nullable
    public CartCouponItemOld getItem(int i) {
        List<CartCouponItemOld> list = this.benefitList;
        if (list != null && i >= 0 && list.size() > i) {
            return this.benefitList.get(i);
        }
        return null;
    }

    /**
     * This counts rows in the stored list without creating one, so it returns 0 before build or
     * setCouponItems has run, while getBenefitList would create the list.
     */
    @Override
    public int getNumberOfItems() {
        List<CartCouponItemOld> list = this.benefitList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    @Nullable
    public SectionFooter getSectionFooter() {
        return this.sectionFooter;
    }

    @Override
    @Nullable
    public SectionHeaderV2 getSectionHeaderV2() {
        return this.sectionHeaderV2;
    }

    public boolean isMultipleCoupon() {
        return this.isMultipleCoupon;
    }

    public void setAppliedCouponInfoExpression(@Nullable List<List<TextAttributeVO>> appliedCouponExpression) {
        this.appliedCouponInfoExpression = appliedCouponExpression;
    }

    public void setAvailableCouponsExpression(@Nullable List<TextAttributeVO> availableCouponsExpression) {
        this.availableCouponsExpression = availableCouponsExpression;
    }

    public void setCouponAppliedStatusExpression(@Nullable List<TextAttributeVO> couponAppliedStatusExpression) {
        this.couponAppliedStatusExpression = couponAppliedStatusExpression;
    }

    public void setCouponDiscountPriceExpression(@Nullable List<TextAttributeVO> couponDiscountPriceExpression) {
        this.couponDiscountPriceExpression = couponDiscountPriceExpression;
    }

    public void setCouponEligibleCouponId(@Nullable String eligibleCouponIds) {
        this.couponEligibleCouponId = eligibleCouponIds;
    }

    public void setCouponEligibleViIds(@Nullable String eligibleViIds) {
        this.couponEligibleViIds = eligibleViIds;
    }

    /**
     * The list is stored by reference; after null, getNumberOfItems returns 0 and getBenefitList
     * creates a fresh empty list.
     */
    public void setCouponItems(@Nullable List<CartCouponItemOld> items) {
        this.benefitList = items;
    }
}
