/*
 * Declares one call that takes a parameter map with values of any type and returns an Observable
 * of DealListVO.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface WishAdsRepository {
    @NotNull
    Observable<DealListVO> getWishAds(@NotNull Map<String, ?> params);
}
