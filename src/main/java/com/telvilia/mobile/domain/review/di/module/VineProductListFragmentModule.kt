/*
 * Supplies logging to vine product list fragments. The logger interface is bound to its
 * implementation, and two log interactors are built from the shared ReferrerStore. No binding is
 * scoped, so each injection builds a new object.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVineProductListLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVineTrackingLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.VineProductListLogger
import com.telvilia.mobile.domain.review.monitoring.logger.VineProductListLoggerImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface VineProductListFragmentModule {

    @Binds
    fun bindVineProductListLogger(impl: VineProductListLoggerImpl): VineProductListLogger

    companion object {
        @Provides
        fun createReviewVineProductListLogInteractor(referrerStore: ReferrerStore): ReviewVineProductListLogInteractor {
            return ReviewVineProductListLogInteractor(referrerStore)
        }

        /**
         * Exposed as the general BaseLogInteractor type, so any class in this fragment component
         * that injects BaseLogInteractor receives the vine tracking interactor, and no other
         * BaseLogInteractor binding may be added here.
         */
        @Provides
        fun createReviewVineTrackingLogInteractor(referrerStore: ReferrerStore): BaseLogInteractor {
            return ReviewVineTrackingLogInteractor(referrerStore)
        }
    }
}
