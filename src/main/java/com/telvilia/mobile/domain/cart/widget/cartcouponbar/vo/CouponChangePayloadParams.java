/*
 * Groups one coupon change: a best-combination price, a total discount and a list of per-coupon
 * change items, all write-only through setters.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class CouponChangePayloadParams implements DTO {
    private long bestCombinationPriceValue;
    private long totalDiscountValue;
    /**
     * Starts as an empty list, so it is non-null until setBenefitIdList replaces the reference
     * with whatever it is given.
     */
    private List<CouponChangeItemDTO> benefitIdList = new ArrayList<>();

    public void setBestCombinationPriceValue(long bestCombinationPriceValue) {
        this.bestCombinationPriceValue = bestCombinationPriceValue;
    }

    public void setTotalDiscountValue(long totalDiscountValue) {
        this.totalDiscountValue = totalDiscountValue;
    }

    public void setBenefitIdList(List<CouponChangeItemDTO> benefitIdList) {
        this.benefitIdList = benefitIdList;
    }
}
