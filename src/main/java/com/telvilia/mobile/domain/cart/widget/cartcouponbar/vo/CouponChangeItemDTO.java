/*
 * Write-only record of one coupon change: a promotion id, a price value and a selected flag, set
 * through setters with no getters in this class.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo;

import com.telvilia.mobile.foundation.dto.DTO;

public class CouponChangeItemDTO implements DTO {
    private String promotionId;
    private long priceValue;
    private boolean selected;

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setPriceValue(long priceValue) {
        this.priceValue = priceValue;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
