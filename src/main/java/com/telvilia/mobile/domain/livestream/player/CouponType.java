/*
 * Lists the two coupon kinds, RATE and PRICE, as strings to match coupon type values against.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class CouponType {

    @NotNull
    public static final String RATE = "RATE";
    @NotNull
    public static final String PRICE = "PRICE";

    @NotNull
    public static final CouponType INSTANCE = new CouponType();

    private CouponType() {
    }
}
