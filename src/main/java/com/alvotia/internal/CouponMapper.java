package com.alvotia.internal;

import com.alvotia.PaymentCoupon;

public final class CouponMapper implements Mapper2 {

    public CouponMapper() {
        super();
    }

    @Override
    public final Object map(Object input) {
        PaymentCoupon coupon = (PaymentCoupon) input;
        if (coupon == null) {
            return null;
        }
        return new GeoSample(coupon.getType(), coupon.getValue(), coupon.getMaxDiscount(), coupon.getId(), coupon.getName());
    }
}
