/*
 * Provides the review detail log interactor from the referrer store in SingletonComponent. The
 * provider is unscoped, so Dagger builds a new interactor for each class that injects it.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogInteractor

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface ReviewDetailSingletonModule {

    companion object {

        @Provides
        fun provideReviewDetailLogInteractor(referrerStore: ReferrerStore): ReviewDetailLogInteractor {
            return ReviewDetailLogInteractor(referrerStore)
        }

    }

}
