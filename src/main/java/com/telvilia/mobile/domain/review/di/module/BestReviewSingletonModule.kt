/*
 * Registers in the application-wide Hilt graph how to build a ReviewBestLogInteractor from the
 * singleton ReferrerStore; the provider has no scope, so each injection gets a fresh interactor.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BestReviewSingletonModule {
    companion object {

        @Provides
        fun provideReviewBestLogInteractor(referrerStore: ReferrerStore): ReviewBestLogInteractor =
            ReviewBestLogInteractor(referrerStore)
    }
}
