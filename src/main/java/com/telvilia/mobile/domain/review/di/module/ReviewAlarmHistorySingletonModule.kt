/*
 * Provides the alarm history log interactor built from the referrer store. The module is installed
 * in SingletonComponent, but its provider is unscoped, so each injection gets a new interactor.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewAlarmHistoryLogInteractor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ReviewAlarmHistorySingletonModule {

    companion object {

        /**
         * ReferrerStore has to be bound in SingletonComponent for this provider to resolve.
         */
        @Provides
        fun provideReviewAlarmHistoryLogInteractor(
                referrerStore: ReferrerStore): ReviewAlarmHistoryLogInteractor {
            return ReviewAlarmHistoryLogInteractor(referrerStore)
        }

    }

}
