/*
 * Gives access to the wish handler and the brand wish store.
 */
package com.telvilia.mobile.domain.wish.common.module;

public interface WishModelFactory {
    WishHandler getWishHandler();
    BrandWishStore getBrandWishStore();
}
