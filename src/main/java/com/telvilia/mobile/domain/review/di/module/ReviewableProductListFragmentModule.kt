/*
 * Wires the reviewable product list's logging into fragment components: the logger interface
 * resolves to its Impl, and the log interactor is built from the ReferrerStore.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductListLogger
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductListLoggerImpl
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductLogInteractor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
internal interface ReviewableProductListFragmentModule {

    /**
     * Binding only; ReviewableProductListLoggerImpl must itself be injectable for this to resolve.
     */
    @Binds
    abstract fun bindReviewableProductListLogger(impl: ReviewableProductListLoggerImpl): ReviewableProductListLogger

    companion object {
        /**
         * Unscoped, so each fragment injection creates a new interactor.
         */
        @Provides
        fun provideReviewableProductLogInteractor(
            referrerStore: ReferrerStore,
        ): ReviewableProductLogInteractor {
            return ReviewableProductLogInteractor(referrerStore)
        }
    }

}
