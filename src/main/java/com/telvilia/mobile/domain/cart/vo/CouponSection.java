/*
 * Cart coupon section created through the static build factory, which sets the header, an empty
 * footer, eligibility strings, logging and the coupon list. getNumberOfItems and getItem then read
 * that list. In single-coupon mode build appends a synthetic entry flagged
 * isSpecialCouponForNothing.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 장바구니 쿠폰 섹션.
 */
public class CouponSection extends CartSection {
    @Nullable
    private List<CartCouponItemOld> benefitList;
    @Nullable
    private String couponEligibleCouponId;
    @Nullable
    private String couponEligibleViIds;
    /**
     * Only build assigns it within this class; there is no setter.
     */
    private boolean isMultipleCoupon;
    @Nullable
    private SectionFooter sectionFooter;

    @Nullable
    private SectionHeaderV2 sectionHeaderV2;

    @NonNull
    public static CouponSection build(@NonNull List<CartCouponItemOld> itemList, boolean hasOnlyFreeShippingCoupon,
                                      boolean isMultipleCoupon, @Nullable SectionHeaderV2 header, @Nullable String couponEligibleCouponId,
                                      @Nullable String couponEligibleViIds, @Nullable LoggingVO logging) {

        CouponSection coupon = new CouponSection();
        coupon.isMultipleCoupon = isMultipleCoupon;
        coupon.setHeaderV2(header);
        // Every built section gets a new default footer, whatever header is passed.
        coupon.setSectionFooter(new SectionFooter());

        // Copying means the entry appended below never alters the caller's list; a later
        // setCouponItems call replaces this copy without copying.
        List<CartCouponItemOld> items = new ArrayList<>(itemList);
        coupon.setCouponItems(items);

        // Single-coupon mode: the extra entry is always available, and it is applied unless
        // hasOnlyFreeShippingCoupon is true. For example, two coupons with
        // hasOnlyFreeShippingCoupon false give three items, the last one applied.
        if (!isMultipleCoupon) {
            CartCouponItemOld nothingCoupon = new CartCouponItemOld();
            nothingCoupon.isSpecialCouponForNothing = true;
            nothingCoupon.available = true;
            nothingCoupon.applied = !hasOnlyFreeShippingCoupon;
            items.add(nothingCoupon);
        }
        coupon.setCouponEligibleCouponId(couponEligibleCouponId);
        coupon.setCouponEligibleViIds(couponEligibleViIds);

        coupon.setLoggingVO(logging);
        return coupon;
    }

    private void setHeaderV2(@Nullable SectionHeaderV2 header) {
        this.sectionHeaderV2 = header;
    }

    private void setSectionFooter(@Nullable SectionFooter footer) {
        this.sectionFooter = footer;
    }

    @NonNull
    public List<CartCouponItemOld> getBenefitList() {
        // Lazily creates and stores an empty list, so after setCouponItems(null) this returns a
        // fresh list and getNumberOfItems then reports 0.
        if (benefitList == null) {
            benefitList = new ArrayList<>();
        }
        return benefitList;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_COUPON;
    }

    @Nullable
    public String getCouponEligibleCouponId() {
        return couponEligibleCouponId;
    }

    @Nullable
    public String getCouponEligibleViIds() {
        return couponEligibleViIds;
    }

    @Nullable
    public CartCouponItemOld getItem(int position) {
        // Negative or too-large positions return null instead of throwing; with three items,
        // position 3 returns null and position 2 returns the last one.
        if (benefitList == null || position < 0 || benefitList.size() <= position) {
            return null;
        }
        return benefitList.get(position);
    }

    @Override
    public int getNumberOfItems() {
        return benefitList == null ? 0 : benefitList.size();
    }

    @Nullable
    @Override
    public SectionFooter getSectionFooter() {
        return sectionFooter;
    }

    @Nullable
    @Override
    public SectionHeaderV2 getSectionHeaderV2() {
        return sectionHeaderV2;
    }

    public boolean isMultipleCoupon() {
        return isMultipleCoupon;
    }

    public void setCouponEligibleCouponId(@Nullable String couponEligibleCouponId) {
        this.couponEligibleCouponId = couponEligibleCouponId;
    }

    public void setCouponEligibleViIds(@Nullable String couponEligibleViIds) {
        this.couponEligibleViIds = couponEligibleViIds;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up in getItem and
     * getNumberOfItems.
     */
    public void setCouponItems(@Nullable List<CartCouponItemOld> couponItems) {
        this.benefitList = couponItems;
    }
}
