/*
 * Looks up a DealListVO for a product id as a Single, which ends with exactly one value or an
 * error.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetSimilarButtonUseCase {
  @NotNull
  Single<DealListVO> invoke(@NotNull String productId);
}
