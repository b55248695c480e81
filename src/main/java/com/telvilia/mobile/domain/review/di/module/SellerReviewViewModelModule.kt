/*
 * Assembles the seller review detail ViewModel graph. @Binds entries map the data source, data
 * store, repository and four list use cases to their implementations, and only the repository is
 * held once per ViewModel. The companion object reads IntentSellerReviewData from the saved state
 * and passes it into the URL provider and logger. These two are constructed directly because each
 * needs that data as a constructor argument. The companion also hands out a new report data object
 * on each injection.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.domain.review.data.datasource.SellerReviewDetailDataSource
import com.telvilia.mobile.domain.review.data.datasource.SellerReviewDetailDataSourceImpl
import com.telvilia.mobile.domain.review.data.repository.SellerReviewDetailRepository
import com.telvilia.mobile.domain.review.data.repository.SellerReviewDetailRepositoryImpl
import com.telvilia.mobile.domain.review.data.sharedpref.SellerReviewDataStore
import com.telvilia.mobile.domain.review.data.sharedpref.SellerReviewDataStoreImpl
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.LoadNextSellerReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.LoadNextSellerReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.LoadSellerReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.LoadSellerReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.SubscribeNextSellerReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.SubscribeNextSellerReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.SubscribeSellerReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.sellerreviewdetail.SubscribeSellerReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.monitoring.logger.SellerReviewDetailLogger
import com.telvilia.mobile.domain.review.monitoring.logger.SellerReviewLogger
import com.telvilia.mobile.domain.review.presentation.model.IntentSellerReviewData
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewReportData
import com.telvilia.mobile.domain.review.util.url.SellerReviewDetailUrlProvider
import com.telvilia.mobile.domain.review.util.url.SellerReviewUrlProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface SellerReviewViewModelModule {

    @Binds
    fun bindSellerReviewDataSource(dataSourceImpl: SellerReviewDetailDataSourceImpl):
        SellerReviewDetailDataSource

    @Binds
    fun bindSellerReviewDataStore(dataStore: SellerReviewDataStoreImpl): SellerReviewDataStore

    @Binds
    @ViewModelScoped
    fun bindSellerReviewRepository(dataSource: SellerReviewDetailRepositoryImpl): SellerReviewDetailRepository

    @Binds
    fun bindLoadSellerReviewListUseCase(dataSource: LoadSellerReviewListUseCaseImpl):
        LoadSellerReviewListUseCase

    @Binds
    fun bindLoadNextSellerReviewListUseCase(dataSource: LoadNextSellerReviewListUseCaseImpl):
        LoadNextSellerReviewListUseCase

    @Binds
    fun bindSubscribeSellerReviewListUseCase(dataSource: SubscribeSellerReviewListUseCaseImpl):
        SubscribeSellerReviewListUseCase

    @Binds
    fun bindSubscribeNextSellerReviewListUseCase(dataSource: SubscribeNextSellerReviewListUseCaseImpl):
        SubscribeNextSellerReviewListUseCase

    companion object {
        /**
         * Private extension getter that reads the launch argument stored under its key. The getter
         * runs on every access, so the URL provider and the logger each do their own lookup. A
         * missing entry yields IntentSellerReviewData built from two empty strings rather than
         * null.
         */
        private val SavedStateHandle.readIntentData
            get() =
                get<IntentSellerReviewData>("sellerDetailIntentDataKey")
                    ?: IntentSellerReviewData("", "")

        /**
         * SellerReviewUrlProvider is satisfied here by SellerReviewDetailUrlProvider, so no second
         * binding for that interface can exist in this component without a duplicate-binding
         * error.
         */
        @Provides
        fun createSellerReviewUrlProvider(
            savedStateHandle: SavedStateHandle
        ): SellerReviewUrlProvider = SellerReviewDetailUrlProvider(savedStateHandle.readIntentData)

        /**
         * Unscoped, so each class that asks for SellerReviewReportData gets its own newly
         * constructed instance.
         */
        @Provides
        fun createSellerReviewReportData(): SellerReviewReportData = SellerReviewReportData()

        /**
         * Same pattern as the URL provider: SellerReviewDetailLogger is created with the intent
         * data and exposed only as the SellerReviewLogger interface.
         */
        @Provides
        fun createSellerReviewLogger(
            savedStateHandle: SavedStateHandle
        ): SellerReviewLogger =
            SellerReviewDetailLogger(savedStateHandle.readIntentData)
    }
}
