/*
 * Builds the written review ViewModel graph by binding the data source, the list use cases and a
 * per-ViewModel repository. It also derives WrittenReviewIntentData from the saved-state arguments
 * in one of two shapes, chosen by an A/B flag.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.data.datasource.WrittenReviewDataSource
import com.telvilia.mobile.domain.review.data.datasource.WrittenReviewDataSourceImpl
import com.telvilia.mobile.domain.review.data.repository.WrittenReviewRepository
import com.telvilia.mobile.domain.review.data.repository.WrittenReviewRepositoryImpl
import com.telvilia.mobile.domain.review.domain.usecase.writtenreview.LoadWrittenReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.writtenreview.LoadWrittenReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.writtenreview.SubscribeWrittenReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.writtenreview.SubscribeWrittenReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.presentation.model.WrittenReviewIntentData
import com.telvilia.mobile.domain.review.presentation.model.WrittenReviewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface WrittenReviewViewModelModule {

    @Binds
    fun bindWrittenReviewDataSource(dataSourceImpl: WrittenReviewDataSourceImpl):
        WrittenReviewDataSource

    @Binds
    fun bindLoadWrittenReviewListUseCase(dataSource: LoadWrittenReviewListUseCaseImpl):
        LoadWrittenReviewListUseCase

    @Binds
    fun bindSubscribeWrittenReviewListUseCase(dataSource: SubscribeWrittenReviewListUseCaseImpl):
        SubscribeWrittenReviewListUseCase

    @Binds
    @ViewModelScoped
    fun bindWrittenReviewRepository(dataSource: WrittenReviewRepositoryImpl): WrittenReviewRepository

    companion object {
        /**
         * The flag is read when this provider runs, which is each time WrittenReviewIntentData is
         * injected. When the flag is enabled, the five values are read by key and any missing one
         * stays null. For example, arguments holding only reviewId 5 and fromSource give reviewId
         * 5, fromSource set and the other three null. When the flag is disabled, only memberId is
         * read and passed, and an absent entry becomes an empty string.
         */
        @Provides
        fun readIntentData(savedStateHandle: SavedStateHandle): WrittenReviewIntentData {
            return if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                WrittenReviewIntentData(
                    reviewId = savedStateHandle.get<Long>("reviewId"),
                    vendorItemId = savedStateHandle.get<Long>("vendorItemId"),
                    rankingId = savedStateHandle.get<Long>("rankingId"),
                    rankingScore = savedStateHandle.get<Long>("rankingScore"),
                    fromSource = savedStateHandle.get<String>("fromSource"),
                )
            } else {
                WrittenReviewIntentData(
                    memberId = savedStateHandle.get<String>("memberId") ?: "",
                )
            }
        }

        /**
         * A new default model is created on each injection and is not shared between classes in
         * the ViewModel.
         */
        @Provides
        fun createWrittenReviewModel(): WrittenReviewModel = WrittenReviewModel()
    }
}
