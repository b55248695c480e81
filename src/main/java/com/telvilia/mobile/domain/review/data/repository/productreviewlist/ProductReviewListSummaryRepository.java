/*
 * Declares two load/observe pairs for a product's review summaries, one for the rating summary and
 * one for the survey summary. Both loads take the same arguments, a required productId plus
 * optional vendorItemId and rsCode. Each returns a Completable with no payload and leaves the
 * result to the matching subscribe stream.
 */
package com.telvilia.mobile.domain.review.data.repository.productreviewlist;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSurveySummaryVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductReviewListSummaryRepository extends Repository {
    @NotNull
    Completable loadRatingSummary(@NotNull String productId, @Nullable String vendorItemId, @Nullable String rsCode);

    @NotNull
    Observable<ReviewRatingSummaryTotalVO> subscribeRatingSummary();

    @NotNull
    Completable loadSurveySummary(@NotNull String productId, @Nullable String vendorItemId, @Nullable String rsCode);

    @NotNull
    Observable<ReviewSurveySummaryVO> subscribeSurveySummary();

    final class DefaultImpls {}
}
