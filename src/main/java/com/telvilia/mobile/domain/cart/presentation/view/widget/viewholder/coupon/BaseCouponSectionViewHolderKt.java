/*
 * Holds two string constants, "fold" and "unfold", that name the two display states.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon;

import org.jetbrains.annotations.NotNull;

public final class BaseCouponSectionViewHolderKt {
   @NotNull
   public static final String FOLD = "fold";
   @NotNull
   public static final String UNFOLD = "unfold";
}
