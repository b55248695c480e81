/*
 * Declares a DataSource call that takes a boolean helpful flag and a review id and returns a
 * Single emitting one ReviewHelpfulVO or an error.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SellerReviewHelpfulInfoRemoteDataSource extends DataSource {
    @NotNull
    Single<ReviewHelpfulVO> loadSellerHelpfulInfo(boolean helpful, @NotNull String reviewId);
}
