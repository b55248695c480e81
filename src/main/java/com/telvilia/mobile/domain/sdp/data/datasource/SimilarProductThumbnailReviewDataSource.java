/*
 * Declares one URL-based request for similar-product thumbnail review data, emitted once through
 * an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SimilarProductThumbnailReviewDataSource {
    @NotNull
    Single<SimilarProductThumbnailReviewVO> requestSimilarProductThumbnailReviewData(@NotNull final String url);
}
