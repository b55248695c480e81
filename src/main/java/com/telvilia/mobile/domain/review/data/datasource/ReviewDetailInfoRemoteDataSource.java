/*
 * Declares how one review's detail, bundled with ad data, is fetched remotely, as an RxJava Single
 * that emits a single result or an error.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewDetailInfoRemoteDataSource extends DataSource {

    /**
     * Every argument is nullable, so a caller may leave the product, review or market id unset.
     */
    @NotNull Single<ReviewContentWithAdVO> loadReviewDetailInfo(@Nullable String productId, @Nullable String reviewId, @Nullable String market);

}
