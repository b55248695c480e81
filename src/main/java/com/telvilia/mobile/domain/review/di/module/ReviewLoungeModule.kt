/*
 * Singleton-component module that supplies the review lounge log interactor, built around the
 * app's ReferrerStore.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewLoungeLogInteractor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ReviewLoungeModule {

    companion object {
        /**
         * The provider has no scope, so each injection gets a new interactor even though the
         * module is installed in SingletonComponent.
         */
        @Provides
        fun createReviewLoungeLogInteractor(referrerStore: ReferrerStore): ReviewLoungeLogInteractor =
            ReviewLoungeLogInteractor(referrerStore)
    }
}
