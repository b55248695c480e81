/*
 * Hilt module in the ViewModel component for the review gallery. It binds the detail-info
 * repository, its remote data source and the image and video list use cases, all ViewModelScoped.
 * Within one ViewModel the two use cases therefore resolve to a single implementation each and,
 * where they depend on them, share one repository and one data source. ReviewInfoModel is built
 * from the same "REVIEW_DETAIL_INTENT" entry and default as the review detail module, so the
 * gallery opens on the same intent data.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailInfoRemoteDataSource
import com.telvilia.mobile.domain.review.data.datasource.ReviewDetailInfoRemoteDataSourceImpl
import com.telvilia.mobile.domain.review.data.repository.ReviewDetailInfoRepository
import com.telvilia.mobile.domain.review.data.repository.ReviewDetailInfoRepositoryImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailImageListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailImageListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailVideoListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailVideoListUseCaseImpl
import com.telvilia.mobile.domain.review.presentation.model.IntentDetailData
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface ReviewGalleryViewModelModule {
    @Binds
    @ViewModelScoped
    fun bindReviewDetailInfoRepository(
        repository: ReviewDetailInfoRepositoryImpl
    ): ReviewDetailInfoRepository

    @Binds
    @ViewModelScoped
    fun bindReviewDetailInfoRemoteDataSource(
        remoteDataSource: ReviewDetailInfoRemoteDataSourceImpl
    ): ReviewDetailInfoRemoteDataSource

    @Binds
    @ViewModelScoped
    fun bindLoadReviewDetailImageListUseCase(
        useCase: LoadReviewDetailImageListUseCaseImpl
    ): LoadReviewDetailImageListUseCase

    @Binds
    @ViewModelScoped
    fun bindLoadReviewDetailVideoListUseCase(
        useCase: LoadReviewDetailVideoListUseCaseImpl
    ): LoadReviewDetailVideoListUseCase

    companion object {
        /**
         * Unscoped, so every request creates a new ReviewInfoModel. A missing saved intent falls
         * back to four empty strings and a null rather than failing.
         */
        @Provides
        fun createReviewInfoModel(
            savedStateHandle: SavedStateHandle
        ): ReviewInfoModel =
            ReviewInfoModel(
                intentDetailData = savedStateHandle["REVIEW_DETAIL_INTENT"] ?: IntentDetailData("", "", "", "", null)
            )
    }
}
