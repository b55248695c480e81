/*
 * Fetches a DealListVO from a parameter map whose value types are left open. As an Observable it
 * may emit several values before it completes.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface GetWishAdsBottomSheetUseCase {
  @NotNull
  Observable<DealListVO> invoke(@NotNull Map<String, ?> params);
}
