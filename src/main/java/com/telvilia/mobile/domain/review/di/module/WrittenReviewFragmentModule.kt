/*
 * Fragment-level bindings for the written review screen: WrittenReviewLogger resolves to its
 * implementation, and ReviewWrittenLogInteractor is built from the injected ReferrerStore. Neither
 * binding is scoped, so each injection gets a fresh object.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWrittenLogInteractor
import com.telvilia.mobile.domain.review.monitoring.logger.WrittenReviewLogger
import com.telvilia.mobile.domain.review.monitoring.logger.WrittenReviewLoggerImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface WrittenReviewFragmentModule {
    @Binds
    fun bindWrittenReviewLogger(writtenReviewLoggerImpl: WrittenReviewLoggerImpl): WrittenReviewLogger

    companion object {
        @Provides
        fun createReviewWrittenLogInteractor(referrerStore: ReferrerStore): ReviewWrittenLogInteractor {
            return ReviewWrittenLogInteractor(referrerStore)
        }
    }
}
