/*
 * Declares a single-result request for SimilarProductResponse, built from a URL and an optional
 * parameter map.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetSimilarProductDataSource {
    @NotNull
    Single<SimilarProductResponse> getSimilarProduct(
            @NotNull String url,
            @Nullable Map<String, Object> param);
}
