/*
 * Declares two remote calls for a product's review summary: a survey summary and a rating summary.
 * Both take the same three arguments, only productId is required, and each returns an RxJava
 * Single.
 */
package com.telvilia.mobile.domain.review.data.datasource.productreviewlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewSummaryRemoteDataSource extends DataSource {
    /**
     * platformType and defaultSkuMainPageType may be null. The interface does not say how a null
     * value is sent.
     */
    @NotNull
    Single<ReviewSurveySummaryVO> loadSurveySummary(@NotNull String productId,
                                                    @Nullable String platformType,
                                                    @Nullable String defaultSkuMainPageType);

    /**
     * Has the same signature shape as loadSurveySummary, so one set of arguments can drive both
     * requests.
     */
    @NotNull
    Single<ReviewRatingSummaryTotalVO> loadRatingSummary(@NotNull String productId,
                                                         @Nullable String platformType,
                                                         @Nullable String defaultSkuMainPageType);

}
