/*
 * Declares loading of wish list content for a screen as a DealListVO, delivered once through a
 * Single. Only screenId is required; the caller may pass null for rtCid, the TtiLogger and the
 * WishListParamsDTO.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.cart.business.wish.dto.WishListParamsDTO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartWishListLoadContentRepository extends Repository {
    @NotNull
    Single<DealListVO> loadData(@NotNull String screenId, @Nullable String rtCid, @Nullable TtiLogger ttiLogger, @Nullable WishListParamsDTO wishListParamsDTO);
}
