/*
 * Holds a single int constant, CACHE_CART_COMMON_LAYOUT, set to zero.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util;

public final class CartInterstitialCacheKt {
    public static final int CACHE_CART_COMMON_LAYOUT = 0;
}
