/*
 * Data source contract that loads the best review for one product id as a Single; both the id and
 * the interceptor list are declared not null.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.BestReviewVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BestReviewRemoteDataSource extends DataSource {

    @NotNull
    Single<BestReviewVO> loadBestReview(@NotNull String productId, @NotNull List<? extends Interceptor<?>> maybeInterceptors);
}
