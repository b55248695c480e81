/*
 * Declares a one-shot fetch of the wish discount banner as an RxJava Single, which emits either
 * one JsonWishDiscountBannerVO or an error.
 */
package com.telvilia.mobile.domain.wish.interactor;

import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO;
import com.telvilia.mobile.domain.wish.common.dto.JsonWishDiscountBannerVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishDiscountBannerInteractor {

    @NotNull
    Single<JsonWishDiscountBannerVO> getWishDiscountBanner(@Nullable WishDiscountBannerInfoVO item);
}
