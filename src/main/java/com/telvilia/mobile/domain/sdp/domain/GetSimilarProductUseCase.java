/*
 * Fetches a SimilarProductResponse for a product id with an optional map of extra parameters,
 * returned as a Single of one value or an error.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductResponse;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetSimilarProductUseCase extends UseCase {
    /**
     * params is nullable, so callers may send no extra parameters at all.
     */
    @NotNull
    Single<SimilarProductResponse> invoke(
            @NotNull final String productId,
            @Nullable final Map<String, Object> params
    );
}
