/*
 * Contract for loading the review products tied to a product id and review id through a list of
 * interceptors. It also has a per-product cache that callers can read back and clear.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewRepurchaseReviewProductsRepository extends Repository {
    @NotNull
    Single<List<ReviewProductVO>> load(@NotNull String productId, @NotNull String reviewId,
                                       @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Declared nullable, so callers must handle a missing list before using the result.
     */
    @Nullable
    List<ReviewProductVO> getCachedReviewProducts(@NotNull String productId);

    void clearCache();
}
