/*
 * Contract for undoing the deletion of a review item. It takes the review id as a string and the
 * order item id as a long, applies the given interceptors and emits one ReviewDeleteUndoResultVO.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.dto.ReviewDeleteUndoResultVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewUndoDeleteRepository extends Repository {
    @NotNull
    Single<ReviewDeleteUndoResultVO> undoDeleteReviewItem(@NotNull String reviewId, long orderItemId, @NotNull List<? extends Interceptor<?>> interceptors);
}
