/*
 * Holds a product id and whether a coupon has already been issued for it, both changeable through
 * setters.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class AdventurerStatusVO implements VO {
    private long productId;
    /**
     * Defaults to false until set, so an unset status reads as not yet issued.
     */
    private boolean couponIssuedAlready;

    public long getProductId() {
        return productId;
    }

    public boolean isCouponIssuedAlready() {
        return couponIssuedAlready;
    }

    public void setCouponIssuedAlready(boolean couponIssuedAlready) {
        this.couponIssuedAlready = couponIssuedAlready;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
