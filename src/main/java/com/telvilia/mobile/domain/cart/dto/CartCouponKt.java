/*
 * String constants that name the cart coupon sub-item types, each value equal to its own name.
 * Five of them appear as SubData types of the coupon item classes.
 */
package com.telvilia.mobile.domain.cart.dto;

import org.jetbrains.annotations.NotNull;

public final class CartCouponKt {
   @NotNull
   public static final String CART_COUPON_ITEM_MESSAGE_BOX = "CART_COUPON_ITEM_MESSAGE_BOX";
   @NotNull
   public static final String CART_COUPON_ITEM_DIVIDER = "CART_COUPON_ITEM_DIVIDER";
   @NotNull
   public static final String CART_COUPON_ITEM_FOOTER = "CART_COUPON_ITEM_FOOTER";
   @NotNull
   public static final String CART_COUPON_ITEM_INPUT = "CART_COUPON_ITEM_INPUT";
   @NotNull
   public static final String CART_COUPON_ITEM_CONTENT = "CART_COUPON_ITEM_CONTENT";
   @NotNull
   public static final String CART_COUPON_ITEM_HEADER = "CART_COUPON_ITEM_HEADER";
}
