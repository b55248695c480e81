/*
 * Supplies ReviewerRankLogInteractor to the application-wide SingletonComponent, building it from
 * the injected ReferrerStore; the provider has no scope annotation, so each injection point
 * receives a new interactor.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerRankLogInteractor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class ReviewerRankSingletonModule {
    companion object {
        @Provides
        fun createReviewerRankLogInteractor(referrerStore: ReferrerStore): ReviewerRankLogInteractor {
            return ReviewerRankLogInteractor(referrerStore)
        }
    }
}
