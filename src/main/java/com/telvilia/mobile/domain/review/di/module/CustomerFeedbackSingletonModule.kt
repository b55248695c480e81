/*
 * Binds the review cache-file, image-utility and video-upload-task interfaces to their
 * implementations in the application-wide Hilt graph, each kept as one shared instance for the
 * app's lifetime, and exposes the video upload task manager through its own getInstance accessor.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.domain.review.data.file.ReviewVideoUploadTaskManager
import com.telvilia.mobile.domain.review.data.file.VideoUploadTask
import com.telvilia.mobile.domain.review.data.file.VideoUploadTaskImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewImageUtilsProvider
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewImageUtilsProviderImpl
import com.telvilia.mobile.domain.review.util.ReviewCacheFileProvider
import com.telvilia.mobile.domain.review.util.ReviewCacheFileProviderImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface CustomerFeedbackSingletonModule {

    @Binds
    @Singleton
    fun bindReviewCacheFileProvider(impl: ReviewCacheFileProviderImpl): ReviewCacheFileProvider

    @Binds
    @Singleton
    fun bindReviewImageUtilProvider(impl: ReviewImageUtilsProviderImpl): ReviewImageUtilsProvider

    @Binds
    @Singleton
    fun bindVideoUploadTask(impl: VideoUploadTaskImpl): VideoUploadTask

    companion object {

        /**
         * This provider is unscoped, so Dagger calls getInstance() on every request; whether
         * instances are shared depends entirely on what getInstance returns.
         */
        @Provides
        fun provideVideoUploadTaskManager(): ReviewVideoUploadTaskManager = ReviewVideoUploadTaskManager.getInstance()
    }
}
