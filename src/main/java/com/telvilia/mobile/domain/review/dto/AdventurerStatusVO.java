/*
 * Records whether a coupon was already issued for one productId; both values can be read and
 * overwritten.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class AdventurerStatusVO implements VO {
    /**
     * Defaults to false until setCouponIssuedAlready is called.
     */
    private boolean couponIssuedAlready;
    private long productId;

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
