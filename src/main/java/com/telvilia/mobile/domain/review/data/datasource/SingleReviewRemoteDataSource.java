/*
 * Declares a DataSource call that takes a review id and an optional, nullable source string and
 * returns a Single emitting one ReviewContentVO or an error.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SingleReviewRemoteDataSource extends DataSource {
    @NotNull
    Single<ReviewContentVO> loadSingleReview(@NotNull String reviewId, @Nullable String source);

    /**
     * This class has no members, so no call here carries a default body.
     */
    final class DefaultImpls {
    }
}
