/*
 * Holds LAZY_LOADING_THRESHOLD_COUNT, a compile-time int constant of 10 that callers inline.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository;

public final class CartWishListLoadContentRepositoryKt {
    public static final int LAZY_LOADING_THRESHOLD_COUNT = 10;
}
