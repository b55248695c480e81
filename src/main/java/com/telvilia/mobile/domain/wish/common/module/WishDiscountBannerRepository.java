/*
 * Repository contract for the wish discount banner: the caller passes optional banner info and
 * gets back a non-null Single that emits the banner response.
 */
package com.telvilia.mobile.domain.wish.common.module;

import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO;
import com.telvilia.mobile.domain.wish.common.dto.JsonWishDiscountBannerVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishDiscountBannerRepository extends Repository {

    @NotNull
    Single<JsonWishDiscountBannerVO> getWishDiscountBanner(@Nullable WishDiscountBannerInfoVO dto);
}
