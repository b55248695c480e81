/*
 * Configures the seller review notification detail ViewModel graph. Interface bindings connect the
 * use cases, data source, repository, URL provider and logger to their implementations. Only the
 * repository is held once per ViewModel, so every dependent in one ViewModel that injects it
 * shares the same instance. The companion object turns the screen's saved-state arguments into
 * SellerReviewNotificationDetailIntentData for any class that injects it.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.domain.review.data.datasource.SellerReviewNotificationDetailDataSource
import com.telvilia.mobile.domain.review.data.datasource.SellerReviewNotificationDetailDataSourceImpl
import com.telvilia.mobile.domain.review.data.repository.SellerReviewNotificationDetailRepository
import com.telvilia.mobile.domain.review.data.repository.SellerReviewNotificationDetailRepositoryImpl
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail.LoadSellerReviewNotificationDetailUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail.LoadSellerReviewNotificationDetailUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail.SubscribeSellerReviewNotificationDetailUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewnotificationdetail.SubscribeSellerReviewNotificationDetailUseCaseImpl
import com.telvilia.mobile.domain.review.monitoring.logger.SellerReviewNotificationDetailLogger
import com.telvilia.mobile.domain.review.monitoring.logger.SellerReviewNotificationDetailLoggerImpl
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewNotificationDetailIntentData
import com.telvilia.mobile.domain.review.util.url.SellerReviewNotificationDetailUrlProvider
import com.telvilia.mobile.domain.review.util.url.SellerReviewNotificationDetailUrlProviderImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface SellerReviewNotificationDetailViewModelModule {

    @Binds
    fun bindLoadSellerReviewNotificationDetailUseCase(
        impl: LoadSellerReviewNotificationDetailUseCaseImpl
    ): LoadSellerReviewNotificationDetailUseCase

    @Binds
    fun bindSellerReviewNotificationDetailDataSource(
        impl: SellerReviewNotificationDetailDataSourceImpl
    ): SellerReviewNotificationDetailDataSource

    @Binds
    @ViewModelScoped
    fun bindSellerReviewNotificationDetailRepository(
        impl: SellerReviewNotificationDetailRepositoryImpl
    ): SellerReviewNotificationDetailRepository

    @Binds
    fun bindSubscribeSellerReviewNotificationDetailUseCase(
        impl: SubscribeSellerReviewNotificationDetailUseCaseImpl
    ): SubscribeSellerReviewNotificationDetailUseCase

    @Binds
    fun bindUrlProvider(impl: SellerReviewNotificationDetailUrlProviderImpl): SellerReviewNotificationDetailUrlProvider

    @Binds
    fun bindSellerReviewNotificationDetailLogger(impl: SellerReviewNotificationDetailLoggerImpl):
        SellerReviewNotificationDetailLogger

    companion object {

        /**
         * Looks the argument up in the SavedStateHandle that Hilt supplies for the ViewModel,
         * which is filled from the launching screen's arguments, so the key string must match the
         * one used when the data was stored. When nothing is stored under the key, the provider
         * does not fail. It falls back to an instance built from two empty strings, so consumers
         * must cope with blank fields.
         */
        @Provides
        fun readIntentData(savedStateHandle: SavedStateHandle): SellerReviewNotificationDetailIntentData =
            savedStateHandle
                .get<SellerReviewNotificationDetailIntentData>("SELLER_REVIEW_NOTIFICATION_DETAIL_INTENT_DATA_KEY")
                ?: SellerReviewNotificationDetailIntentData("", "")
    }
}
