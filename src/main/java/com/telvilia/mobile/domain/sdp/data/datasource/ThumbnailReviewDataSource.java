/*
 * Declares one URL-based request whose thumbnail review data arrives once through an RxJava
 * Single.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ThumbnailReviewVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ThumbnailReviewDataSource {
    @NotNull
    Single<ThumbnailReviewVO> requestThumbnailReviewData(@NotNull final String url);
}
