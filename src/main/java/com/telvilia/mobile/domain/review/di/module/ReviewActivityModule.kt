/*
 * Supplies activity-level helpers for the review screens, each built from the current Activity or
 * from injected stores. No provider is scoped, so each is created anew at every injection.
 */
package com.telvilia.mobile.domain.review.di.module

import android.app.Activity

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor
import com.telvilia.mobile.domain.review.util.PriceInformationDetector

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
internal abstract class ReviewActivityModule {

    companion object {

        /**
         * Hilt binds the current Activity in ActivityComponent, so each toast manager is tied to
         * the activity it was created for.
         */
        @Provides
        fun provideToastManager(activity: Activity) = ToastManager(activity)

        @Provides
        fun provideReviewListLogInteractor(
                referrerStore: ReferrerStore,
                priceInformationDetector: PriceInformationDetector): ReviewListLogInteractor {
            return ReviewListLogInteractor(referrerStore, priceInformationDetector)
        }

        /**
         * Creating the navigator is left to ReviewModelProvider, which receives the current
         * activity to build it from.
         */
        @Provides
        fun provideReviewNavigator(
                reviewModelProvider: ReviewModelProvider,
                activity: Activity
        ): ReviewNavigator {
            return reviewModelProvider.newReviewNavigator(activity)
        }

    }

}
