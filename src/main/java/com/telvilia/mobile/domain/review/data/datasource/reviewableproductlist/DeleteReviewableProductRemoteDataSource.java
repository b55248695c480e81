/*
 * Declares one remote call, keyed by a non-null product id, that emits a single ReviewProductVO or
 * an error.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface DeleteReviewableProductRemoteDataSource extends DataSource {

    @NotNull
    Single<ReviewProductVO> loadDeleteReviewableProduct(@NotNull String productId);
}
