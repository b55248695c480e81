/*
 * Fetches a SimilarProductThumbnailReviewVO for one product id as a Single, which gives one value
 * or an error.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetSimilarProductThumbnailReviewUseCase {
    @NotNull
    Single<SimilarProductThumbnailReviewVO> invoke(@NotNull final String productId);
}
