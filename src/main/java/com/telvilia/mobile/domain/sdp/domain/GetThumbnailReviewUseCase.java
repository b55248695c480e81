/*
 * Fetches a ThumbnailReviewVO for a product id as a Single, which yields one value or an error.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetThumbnailReviewUseCase {
    @NotNull
    Single<ThumbnailReviewVO> invoke(@NotNull final String productId);
}
