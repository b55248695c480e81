/*
 * Contract for fetching similar products: a required URL and optional parameters yield one
 * SimilarProductResponse, or an error, through a Single.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetSimilarProductRepository {
    @NotNull Single<SimilarProductResponse> getSimilarProduct(@NotNull String url,
                                                              @Nullable Map<String, Object> params);
}
