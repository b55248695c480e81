/*
 * Registers reviewer profile logging in the app-wide graph: the logger interface resolves to its
 * Impl, and one log interactor built from ReferrerStore is kept for the whole app.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerProfileLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerProfileLogger
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerProfileLoggerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface ReviewerProfileSingletonModule {
    /**
     * The binding has no scope; any reuse depends on how ReviewerProfileLoggerImpl itself is
     * declared.
     */
    @Binds
    fun bindReviewerProfileLogger(impl: ReviewerProfileLoggerImpl): ReviewerProfileLogger

    companion object {
        @Provides
        @Singleton
        fun provideReviewerProfileLogInteractor(
            referrerStore: ReferrerStore,
        ): ReviewerProfileLogInteractor {
            return ReviewerProfileLogInteractor(referrerStore)
        }
    }
}
