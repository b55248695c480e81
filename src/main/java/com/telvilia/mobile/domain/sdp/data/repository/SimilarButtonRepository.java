/*
 * Declares a single fetch that turns an id into one DealListVO, emitted once through a Single or
 * failed with an error.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SimilarButtonRepository {
    @NotNull
    Single<DealListVO> getSimilarButtonData(@NotNull String id);
}
