/*
 * Declares the remote calls for writing reviews: checking whether a product can be reviewed,
 * saving a review, updating a video's status, fetching a write template and deleting a review.
 * Each returns an RxJava Single. Every call takes a non-null list of interceptors that the caller
 * chooses per request.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.dto.JsonReviewDeleteVO;
import com.telvilia.mobile.domain.review.dto.ReviewSaveResultVO;
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO;
import com.telvilia.mobile.domain.review.dto.ReviewWriteVO;
import com.telvilia.mobile.domain.review.dto.WriteTemplateBodyVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewWriteRemoteDataSource extends DataSource {

    /**
     * Fetches whether the given product can be reviewed; productId may be null.
     */
    @NotNull Single<ReviewWritableVO> requestReviewWriteFilter(@Nullable String productId, @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Saves the filled-in review value object; both the object and the interceptor list are
     * non-null.
     */
    @NotNull Single<ReviewSaveResultVO> requestSaveReview(@NotNull ReviewWriteVO vo,
                                                       @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Sends a new video status for a review; reviewId, productId and status are each nullable.
     */
    @NotNull Single<ReviewContentVO> requestUpdateVideoStatus(@Nullable String reviewId,
                                                              @Nullable String productId,
                                                              @Nullable String status,
                                                              @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * The write mode is required and non-null, while productId and reviewId are optional.
     */
    @NotNull Single<WriteTemplateBodyVO> requestReviewTemplate(@NotNull ReviewConstants.ReviewWriteMode mode, @Nullable String productId,
                                                               @Nullable String reviewId, @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Deletes a review by id, which may be null; it resolves to the delete response body.
     */
    @NotNull Single<JsonReviewDeleteVO.DeleteBodyVO> requestDeleteReview(@Nullable String reviewId, @NotNull List<? extends Interceptor<?>> interceptors);
}
