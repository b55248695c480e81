/*
 * Declares one remote call that undoes a review deletion for a zone and review id, and emits a
 * ReviewDeleteUndoResultVO through an RxJava Single.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist;

import com.telvilia.mobile.domain.review.dto.ReviewDeleteUndoResultVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewUndoDeleteRemoteDataSource extends DataSource {
    /**
     * reviewId is a primitive long and cannot be null. zone and the interceptor list are both
     * non-null, so pass an empty list when there are no interceptors.
     */
    @NotNull
    Single<ReviewDeleteUndoResultVO> undoDeleteReview(@NotNull String zone, long reviewId,
                                                      @NotNull List<? extends Interceptor<?>> interceptorList);
}
