/*
 * Declares how a review's helpful-vote information is fetched remotely as an RxJava Single.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ReviewHelpfulInfoRemoteDataSource extends DataSource {

    /**
     * reviewId is non-null here, unlike most ids in this package. assignedPosition is primitive,
     * so it can never be null.
     */
    @NotNull Single<ReviewHelpfulVO> loadReviewHelpfulInfo(@NotNull String reviewId, boolean assignedPosition);

}
