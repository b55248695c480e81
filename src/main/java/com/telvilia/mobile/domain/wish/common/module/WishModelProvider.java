/*
 * Supplies the non-null wish collaborators: a WishHandler, a WishDiscountBannerRepository and the
 * BrandWishStore.
 */
package com.telvilia.mobile.domain.wish.common.module;

import androidx.annotation.NonNull;

public interface WishModelProvider {
    @NonNull
    WishHandler newWishHandler();

    @NonNull
    WishDiscountBannerRepository newWishDiscountBannerRepository();

    @NonNull
    BrandWishStore getBrandWishStore();
}
