/*
 * Declares one read that maps an id to a ThumbnailReviewVO, emitted once through a Single or
 * ending in an error.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ThumbnailReviewRepository {
    @NotNull
    Single<ThumbnailReviewVO> getThumbnailReviewData(@NotNull String id);
}
