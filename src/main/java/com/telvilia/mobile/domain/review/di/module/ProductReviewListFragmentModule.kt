/*
 * Supplies review-list logging and tracking through the fragment-level Hilt component, so these
 * bindings can be injected into fragments and their views but not into activities or ViewModels.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLogger
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLoggerImpl
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListTracking
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListTrackingImpl
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewProductReviewListLogInteractor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface ProductReviewListFragmentModule {
    /**
     * The logger and the tracking are bound independently to different implementation classes, so
     * a fragment needing both receives two separate objects.
     */
    @Binds
    fun bindProductReviewListLogger(logger: ProductReviewListLoggerImpl): ProductReviewListLogger

    @Binds
    fun bindReviewListTracking(tracking: ReviewListTrackingImpl): ReviewListTracking

    companion object {
        /**
         * This provider is unscoped, so each fragment that injects the interactor gets its own
         * instance, built from the application-wide ReferrerStore.
         */
        @Provides
        fun provideProductReviewListLogInteractor(referrerStore: ReferrerStore): ReviewProductReviewListLogInteractor =
            ReviewProductReviewListLogInteractor(referrerStore)
    }
}
