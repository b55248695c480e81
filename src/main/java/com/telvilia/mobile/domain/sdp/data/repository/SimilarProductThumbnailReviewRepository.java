/*
 * Declares one lookup that maps an id to a SimilarProductThumbnailReviewVO, delivered as a single
 * value or an error through an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SimilarProductThumbnailReviewRepository {
    @NotNull
    Single<SimilarProductThumbnailReviewVO> getSimilarProductThumbnailReviewData(@NotNull String id);
}
