/*
 * Hilt module in the ViewModel component that binds the review-detail use cases, repositories and
 * remote data sources to their implementations, and builds models from the screen's
 * SavedStateHandle. The entry stored under "REVIEW_DETAIL_INTENT" becomes an IntentDetailData. It
 * is wrapped in ReviewDetailModelV2, and it also decides which review id the helpful repository is
 * created with. The two ViewModelScoped repositories give one instance per ViewModel, so every use
 * case injected into that ViewModel shares it.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.lifecycle.SavedStateHandle
import com.telvilia.mobile.domain.review.data.datasource.ReviewHelpfulInfoRemoteDataSource
import com.telvilia.mobile.domain.review.data.datasource.ReviewHelpfulInfoRemoteDataSourceImpl
import com.telvilia.mobile.domain.review.data.datasource.SellerReviewHelpfulInfoRemoteDataSource
import com.telvilia.mobile.domain.review.data.datasource.SellerReviewHelpfulInfoRemoteDataSourceImpl
import com.telvilia.mobile.domain.review.data.repository.ReviewHelpfulRepository
import com.telvilia.mobile.domain.review.data.repository.ReviewHelpfulRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.SellerReviewHelpfulInfoRepository
import com.telvilia.mobile.domain.review.data.repository.SellerReviewHelpfulInfoRepositoryImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadSellerHelpfulInfoUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadSellerHelpfulInfoUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailHelpfulItemUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailWithAdUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewDetailWithAdUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewStayTimeUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeReviewStayTimeUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeSellerHelpfulInfoUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.SubscribeSellerHelpfulInfoUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase
import com.telvilia.mobile.domain.review.presentation.model.IntentDetailData
import com.telvilia.mobile.domain.review.presentation.model.ProductReviewNotificationDetailModel
import com.telvilia.mobile.domain.review.presentation.model.ReviewDetailModelV2
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface ReviewDetailViewModelModule {

    @Binds
    fun bindSubscribeReviewDetailUseCase(
        useCase: SubscribeReviewDetailUseCaseImpl
    ): SubscribeReviewDetailUseCase

    @Binds
    fun bindSSubscribeSellerHelpfulInfoUseCase(
        useCase: SubscribeSellerHelpfulInfoUseCaseImpl
    ): SubscribeSellerHelpfulInfoUseCase

    @Binds
    fun bindLoadSellerHelpfulInfoUseCase(
        useCase: LoadSellerHelpfulInfoUseCaseImpl
    ): LoadSellerHelpfulInfoUseCase

    @Binds
    fun bindSubscribeReviewStayTimeUseCase(
        useCase: SubscribeReviewStayTimeUseCaseImpl
    ): SubscribeReviewStayTimeUseCase

    @Binds
    fun bindSubscribeReviewDetailWithAdUseCase(
        useCase: SubscribeReviewDetailWithAdUseCaseImpl
    ): SubscribeReviewDetailWithAdUseCase

    /**
     * The extra annotation is part of this binding's key, so an injection point must carry the
     * same annotation next to SubscribeReviewHelpfulItemUseCase to receive this reviewdetail
     * implementation.
     */
    @SubscribeReviewDetailHelpfulItemUseCase
    @Binds
    fun bindSubscribeReviewDetailHelpfulItemUseCaseImpl(
        useCase: SubscribeReviewDetailHelpfulItemUseCaseImpl
    ): SubscribeReviewHelpfulItemUseCase

    @Binds
    fun bindLoadReviewHelpfulItemUseCaseImpl(
        useCase: LoadReviewHelpfulItemUseCaseImpl
    ): LoadReviewHelpfulItemUseCase

    /**
     * Scoped to the ViewModel: the seller use cases injected into one ViewModel all receive the
     * same repository instance.
     */
    @Binds
    @ViewModelScoped
    fun bindSellerReviewHelpfulInfoRepository(
        repository: SellerReviewHelpfulInfoRepositoryImpl
    ): SellerReviewHelpfulInfoRepository

    @Binds
    fun bindSellerReviewHelpfulInfoRemoteDataSource(
        impl: SellerReviewHelpfulInfoRemoteDataSourceImpl
    ): SellerReviewHelpfulInfoRemoteDataSource

    @Binds
    fun bindReviewHelpfulInfoRemoteDataSource(
        impl: ReviewHelpfulInfoRemoteDataSourceImpl
    ): ReviewHelpfulInfoRemoteDataSource

    companion object {

        /**
         * Not scoped, so each injection point gets its own ReviewDetailModelV2 wrapping the same
         * saved intent.
         */
        @Provides
        fun createReviewDetailModel(savedStateHandle: SavedStateHandle): ReviewDetailModelV2 {
            return ReviewDetailModelV2(
                savedStateHandle["REVIEW_DETAIL_INTENT"] ?: IntentDetailData("", "", "", "", null)
            )
        }

        /**
         * No default here: a missing "intentData" entry is passed to the constructor as null.
         */
        @Provides
        fun createProductReviewNotificationDetailModel(savedStateHandle: SavedStateHandle): ProductReviewNotificationDetailModel {
            return ProductReviewNotificationDetailModel(
                savedStateHandle["intentData"]
            )
        }

        /**
         * One repository per ViewModel, keyed to the review chosen when the ViewModel was created.
         */
        @ViewModelScoped
        @Provides
        fun createReviewHelpfulRepository(
            savedStateHandle: SavedStateHandle,
            reviewHelpfulInfoRemoteDataSource: ReviewHelpfulInfoRemoteDataSource
        ): ReviewHelpfulRepository {
            // Reads the same key as createReviewDetailModel, so the repository and the detail
            // model see the same navigation data.
            val intentDetailData = savedStateHandle.get<IntentDetailData>("REVIEW_DETAIL_INTENT")
            // Worked cases: reviewId "123" gives "123"; reviewId "" with sellerReviewId "456"
            // gives "456"; no saved intent, or a null reviewId, gives null.
            return ReviewHelpfulRepositoryImpl(
                ReviewHelpfulRepository.OriginReviewId(
                    // An empty reviewId falls back to sellerReviewId; a missing one stays null
                    originReviewId = intentDetailData?.reviewId?.let { reviewId ->
                        if (reviewId.isEmpty()) intentDetailData.sellerReviewId else reviewId
                    }
                ),
                remoteDataSource = reviewHelpfulInfoRemoteDataSource
            )
        }
    }
}
