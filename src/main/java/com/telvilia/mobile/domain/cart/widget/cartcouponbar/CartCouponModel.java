/*
 * Holds the latest coupon response for the presenter. setCoupon replaces everything, while
 * replaceChangedSections updates totals and the best combination and swaps in only the sections
 * whose groupId matches an existing one.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import com.telvilia.mobile.domain.cart.dto.CartTotalCoupon;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.BestCombinationVO;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CartCouponSection;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.TotalCouponInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartCouponModel {
    private List<CartCouponSection> sections;
    private TotalCouponInfoVO totalCouponInfo;
    private BestCombinationVO bestCombination;
    /**
     * Updated only when a response carries a best combination, so otherwise it keeps its previous
     * value.
     */
    private long bestCombinationPrice;
    private long couponDiscountPrice;
    private String referrer;

    List<CartCouponSection> getSections() {
        return sections;
    }

    TotalCouponInfoVO getTotalCouponInfo() {
        return totalCouponInfo;
    }

    BestCombinationVO getBestCombination() {
        return bestCombination;
    }

    long getBestCombinationPrice() {
        return bestCombinationPrice;
    }

    String getReferrer() {
        return referrer;
    }

    void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setCoupon(CartTotalCoupon coupon) {
        // A null coupon clears the sections, totals and best combination, but the two price fields
        // keep their earlier values.
        this.sections = coupon == null ? null : coupon.getSections();
        this.totalCouponInfo = coupon == null ? null : coupon.getTotalCouponInfo();
        this.bestCombination = coupon == null ? null : coupon.getBestCombinationSection();

        if (bestCombination != null) {
            bestCombinationPrice = bestCombination.getBestCombinationPriceValue();
        }
        if (totalCouponInfo != null) {
            couponDiscountPrice = totalCouponInfo.getCouponDiscountPrice();
        }
    }

    List<Integer> replaceChangedSections(CartTotalCoupon coupon) {
        List<Integer> changedSectionIdx = new ArrayList<>();

        // Totals and the best combination are replaced unconditionally, even with null, before any
        // section matching.
        this.totalCouponInfo = coupon == null ? null : coupon.getTotalCouponInfo();
        this.bestCombination = coupon == null ? null : coupon.getBestCombinationSection();

        if (bestCombination != null) {
            bestCombinationPrice = bestCombination.getBestCombinationPriceValue();
        }
        if (totalCouponInfo != null) {
            couponDiscountPrice = totalCouponInfo.getCouponDiscountPrice();
        }

        List<CartCouponSection> changedSections = (coupon == null ? null : coupon.getSections());
        // Returns null rather than an empty list when there is nothing to compare.
        if (CollectionUtil.isEmpty(changedSections) || CollectionUtil.isEmpty(sections)) {
            return null;
        }

        for (int i = 0; i < sections.size(); i++) {
            CartCouponSection originSection = sections.get(i);

            for (int j = 0; j < changedSections.size(); j++) {
                CartCouponSection changedSection = changedSections.get(j);
                // Old sections with a null or empty groupId are never replaced.
                if (originSection == null || !StringUtil.isNotEmpty(originSection.groupId)) {
                    continue;
                }

                // Collections.replaceAll swaps every element equal to the old section and returns
                // true if it swapped any, so index i is recorded. For example, old [A, B, C] with
                // changed [B'] becomes [A, B', C] and returns [1].
                if (originSection.groupId.equals(changedSection.groupId) &&
                        Collections.replaceAll(sections, originSection, changedSection)) {
                    changedSectionIdx.add(i);
                }
            }
        }

        return changedSectionIdx;
    }
}
