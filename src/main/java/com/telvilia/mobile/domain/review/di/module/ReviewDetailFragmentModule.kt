/*
 * Builds the review detail logger for a fragment by taking the product and review ids from the
 * fragment's arguments. It hands those ids, along with several injected log interactors, to
 * ReviewDetailLoggerImpl. The provider is unscoped, so each injection inside the fragment's
 * component gets a new logger.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogger
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLoggerImpl
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListTracking
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewProductReviewListLogInteractor
import com.telvilia.mobile.domain.review.presentation.model.IntentDetailData

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
internal interface ReviewDetailFragmentModule {

    companion object {

        @Provides
        fun provideReviewDetailLogger(
                fragment: Fragment,
                latencyInteractor: LatencyInteractor,
                reviewProductReviewListLogInteractor: ReviewProductReviewListLogInteractor,
                reviewDetailLogInteractor: ReviewDetailLogInteractor,
                reviewFragmentLogInteractor: ReviewFragmentLogInteractor,
                reviewListTracking: ReviewListTracking,
                horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler): ReviewDetailLogger {

            // as? yields null when there are no arguments, no entry under the key, or a value that
            // is not IntentDetailData. In each of those cases both ids become null instead of the
            // cast throwing.
            val detailData = fragment.arguments?.get("REVIEW_DETAIL_INTENT") as? IntentDetailData
            val productId = detailData?.productId
            // an empty review id falls back to the seller review id
            val reviewId = detailData?.reviewId?.let { id -> if (id.isEmpty()) detailData?.sellerReviewId else id }
            // reviewId is null whenever the stored reviewId is null, whatever sellerReviewId
            // holds. For example, reviewId "" with sellerReviewId "s1" gives "s1", while reviewId
            // null gives null.
            val data = ReviewDetailLogger.LoggerData(productId, reviewId)
            return ReviewDetailLoggerImpl(
                    data,
                    latencyInteractor,
                    reviewProductReviewListLogInteractor,
                    reviewDetailLogInteractor,
                    reviewFragmentLogInteractor,
                    reviewListTracking,
                    horizontalWidgetImpressionHandler)
        }

    }

}
