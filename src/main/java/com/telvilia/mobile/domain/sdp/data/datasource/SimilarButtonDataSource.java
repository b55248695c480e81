/*
 * Declares a single URL-based request whose deal list arrives once through an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SimilarButtonDataSource {
    @NotNull
    Single<DealListVO> requestSimilarButtonData(@NotNull final String url);
}
