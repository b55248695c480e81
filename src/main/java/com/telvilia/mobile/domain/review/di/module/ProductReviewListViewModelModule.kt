/*
 * Wires the product review list ViewModel scope in Hilt. A single provider builds a
 * ProductReviewListModel from the navigation arguments held in SavedStateHandle, filling each
 * absent argument with a default or null, and packs them into IntentReviewData. The abstract
 * @Binds methods map each repository, data source and use-case interface to its implementation.
 * Repositories are scoped to the ViewModel, so the classes injected into one ViewModel share them.
 * The use cases and the remote data source are unscoped and are created anew at each injection.
 */
package com.telvilia.mobile.domain.review.di.module

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.ReviewLLMFeedbackRemoteDataSource
import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.ReviewLLMFeedbackRemoteDataSourceImpl
import com.telvilia.mobile.domain.review.data.repository.customerfeedback.ReviewLLMFeedbackRepository
import com.telvilia.mobile.domain.review.data.repository.customerfeedback.ReviewLLMFeedbackRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListFilterInfoRepository
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListFilterInfoRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepository
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepositoryImpl
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListSummaryRepository
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListSummaryRepositoryImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubmitLLMFeedbackUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubmitLLMFeedbackUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeLLMFeedbackUseCase
import com.telvilia.mobile.domain.review.domain.usecase.customerfeedback.SubscribeLLMFeedbackUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.GetReviewListStayTimeUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.GetReviewListStayTimeUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadAdvertisementUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadAdvertisementUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadRatingSummaryUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadRatingSummaryUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadSearchReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.LoadSearchReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.ReviewListLoadSingleReviewUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.ReviewListLoadSingleReviewUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeRatingSummaryUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeRatingSummaryUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSearchReviewListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSearchReviewListUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSmartFilterUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSmartFilterUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSurveySummaryUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeSurveySummaryUseCaseImpl
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeWritableFilterUseCase
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.SubscribeWritableFilterUseCaseImpl
import com.telvilia.mobile.domain.review.presentation.model.IntentReviewData
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.model.ProductReviewListModel
import com.telvilia.mobile.platform.rds.theme.Theme

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Installed in ViewModelComponent, so these bindings can only be injected into Hilt ViewModels and
 * their dependencies, and Hilt supplies SavedStateHandle as an input.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface ProductReviewListViewModelModule {

    companion object {

        /**
         * Unscoped, so each injection of ProductReviewListModel within a ViewModel runs this
         * again. Each holder gets its own model, built from the same arguments, and does not see
         * changes made to another holder's model.
         */
        @Provides
        fun createModel(
                savedStateHandle: SavedStateHandle,
                linkParser: LinkParser): ProductReviewListModel {

            // Missing string arguments become empty strings rather than null, so downstream code
            // sees "" for an absent productId, reviewCategoryId, reviewId, roleCode, vendorId,
            // title or invoker.
            val productId = savedStateHandle.get<String>("productId") ?: ""
            val reviewCategoryId = savedStateHandle.get<String>("reviewCategoryId") ?: ""
            // surveyAvailable is the only Boolean read here that defaults to true when absent.
            // onlyRatingAvailable, expandSurvey, ddp, ispopup and isSizeReviewShown all default to
            // false.
            val surveyAvailable = savedStateHandle.get<Boolean>("surveyAvailable") ?: true
            val onlyRatingAvailable = savedStateHandle.get<Boolean>("onlyRatingAvailable") ?: false
            val reviewId = savedStateHandle.get<String>("reviewId") ?: ""
            // The seller review id is read from the "search" key and has no default, so it stays
            // null when that argument is absent.
            val sellerReviewId = savedStateHandle.get<String>("search")
            val isExpandSurvey = savedStateHandle.get<Boolean>("expandSurvey") ?: false
            val isDdpBenefitAvailable = savedStateHandle.get<Boolean>("ddp") ?: false
            val isPopup = savedStateHandle.get<Boolean>("ispopup") ?: false
            val roleCode = savedStateHandle.get<String>("roleCode") ?: ""
            val vendorId = savedStateHandle.get<String>("vendorId") ?: ""
            val vendorTitle = savedStateHandle.get<String>("title") ?: ""
            // Read with the Long type parameter, so the argument is expected to be stored as a
            // Long. When absent it becomes 0L, and this same value later fills two constructor
            // slots.
            val vendorItemId = savedStateHandle.get<Long>("vendorItemId") ?: 0L
            // Read as a CharSequence, so any CharSequence argument is accepted under "tab", not
            // only a String.
            val tab = savedStateHandle.get<CharSequence>("tab")
            // Only whether tab holds text matters. Any non-empty value maps to
            // ReviewTarget.PRODUCT, while null or empty gives a null target, and the tab text
            // itself goes no further. For example, tab = "x" yields PRODUCT and tab = "" yields
            // null.
            val target = tab.takeUnless { it.isNullOrEmpty() }?.let { ReviewConstants.ReviewTarget.PRODUCT }
            val invoker = savedStateHandle.get<String>("invoker") ?: ""
            val isSizeReviewShown = savedStateHandle.get<Boolean>("isSizeReviewShown") ?: false
            // From here on the arguments have no defaults and pass through as null when absent.
            // The one exception is query, which goes through the link parser first.
            val marketInfo = savedStateHandle.get<String>("market")
            val optionCountText = savedStateHandle.get<String>("optionAmount")
            val sdpVisitKey = savedStateHandle.get<String>("sdpVisitKey")
            val sortBy = savedStateHandle.get<String>("sortBy")
            val reviewWritableStyle = savedStateHandle.get<String>("reviewWritableStyle")
            val reviewExtraParams = savedStateHandle.get<String>("reviewExtraParams")
            // The raw "q" value, which may be absent, is handed to LinkParser.encodeURL before it
            // is stored, so IntentReviewData holds the encoded form rather than the raw query.
            val query = linkParser.encodeURL(savedStateHandle.get<String>("q"))
            // The theme is read back as an object, so it has to have been put under "theme" as a
            // Theme instance.
            val theme = savedStateHandle.get<Theme>("theme")
            val llmKeywordId = savedStateHandle.get<String>("llmKeywordId")
            // The feedback response id comes from the "itemId" key as a Long, and the feedback
            // extra params come from "sourceType". Both stay null when absent.
            val feedbackResponseId = savedStateHandle.get<Long>("itemId")
            val feedbackContentExtraParams = savedStateHandle.get<String>("sourceType")

            // the vendor item id is passed twice: as vendor item id and as target id
            val data = IntentReviewData(
                    productId,
                    reviewCategoryId,
                    surveyAvailable,
                    onlyRatingAvailable,
                    reviewId,
                    sellerReviewId,
                    isExpandSurvey,
                    isDdpBenefitAvailable,
                    isPopup,
                    roleCode,
                    vendorId,
                    vendorTitle,
                    vendorItemId,
                    vendorItemId,
                    target,
                    invoker,
                    isSizeReviewShown,
                    marketInfo,
                    optionCountText,
                    sdpVisitKey,
                    sortBy,
                    reviewWritableStyle,
                    reviewExtraParams,
                    query,
                    theme,
                    llmKeywordId,
                    feedbackResponseId,
                    feedbackContentExtraParams)

            // The IntentReviewData arguments above are positional, so their order must match its
            // constructor. Swapping two same-typed values, such as productId and reviewCategoryId,
            // would still compile. apply then configures the new model before it is returned, so
            // every injected model starts with setCount(100) and a freshly created PageInfo.
            return ProductReviewListModel(data).apply {
                setCount(100)
                pageInfo = PageInfo()
            }
        }
    }

    /**
     * ViewModelScoped gives one ProductReviewListRepositoryImpl per ViewModel. Every class in that
     * ViewModel that injects the interface shares it, so any state it holds is seen by all of them
     * and lives only as long as the ViewModel.
     */
    @ViewModelScoped
    @Binds
    fun bindProductReviewListRepositoryImpl(impl: ProductReviewListRepositoryImpl): ProductReviewListRepository

    /**
     * Also one instance per ViewModel, so every class in that ViewModel asking for the summary
     * repository gets the same object.
     */
    @ViewModelScoped
    @Binds
    fun bindProductReviewListSummaryRepositoryImpl(impl: ProductReviewListSummaryRepositoryImpl): ProductReviewListSummaryRepository

    /**
     * The filter info repository follows the same per-ViewModel sharing as the other two
     * repositories.
     */
    @ViewModelScoped
    @Binds
    fun bindProductReviewListFilterInfoRepositoryImpl(impl: ProductReviewListFilterInfoRepositoryImpl): ProductReviewListFilterInfoRepository

    /**
     * The use-case bindings from here on carry no scope, so each injection point receives a new
     * instance of the implementation class.
     */
    @Binds
    fun bindSubscribeRatingSummaryUseCaseImpl(impl: SubscribeRatingSummaryUseCaseImpl): SubscribeRatingSummaryUseCase

    @Binds
    fun bindGetReviewListStayTimeUseCaseImpl(impl: GetReviewListStayTimeUseCaseImpl): GetReviewListStayTimeUseCase

    @Binds
    fun bindReviewListLoadSingleReviewUseCaseImpl(impl: ReviewListLoadSingleReviewUseCaseImpl): ReviewListLoadSingleReviewUseCase

    @Binds
    fun bindSubscribeReviewListUseCaseImpl(impl: SubscribeReviewListUseCaseImpl): SubscribeReviewListUseCase

    @Binds
    fun bindSubscribeWritableFilterUseCaseImpl(impl: SubscribeWritableFilterUseCaseImpl): SubscribeWritableFilterUseCase

    @Binds
    fun bindLoadReviewListUseCaseImpl(impl: LoadReviewListUseCaseImpl): LoadReviewListUseCase

    @Binds
    fun bindLoadSearchReviewListUseCaseImpl(impl: LoadSearchReviewListUseCaseImpl): LoadSearchReviewListUseCase

    @Binds
    fun bindSubscribeSmartFilterUseCaseImpl(impl: SubscribeSmartFilterUseCaseImpl): SubscribeSmartFilterUseCase

    @Binds
    fun bindSubscribeSearchReviewListUseCaseImpl(impl: SubscribeSearchReviewListUseCaseImpl): SubscribeSearchReviewListUseCase

    @Binds
    fun bindLoadRatingSummaryUseCaseImpl(impl: LoadRatingSummaryUseCaseImpl): LoadRatingSummaryUseCase

    @Binds
    fun bindSubscribeSurveySummaryUseCaseImpl(impl: SubscribeSurveySummaryUseCaseImpl): SubscribeSurveySummaryUseCase

    @Binds
    fun bindLoadAdvertisementUseCaseImpl(impl: LoadAdvertisementUseCaseImpl): LoadAdvertisementUseCase

    @Binds
    @ViewModelScoped
    fun bindReviewLLMFeedbackRepository(impl: ReviewLLMFeedbackRepositoryImpl): ReviewLLMFeedbackRepository

    /**
     * Unscoped, so each class that injects this interface gets its own
     * ReviewLLMFeedbackRemoteDataSourceImpl.
     */
    @Binds
    fun bindReviewLLMFeedbackRemoteDataSource(impl: ReviewLLMFeedbackRemoteDataSourceImpl): ReviewLLMFeedbackRemoteDataSource

    /**
     * Like the other use cases, the submit and subscribe feedback use cases are created anew at
     * each injection.
     */
    @Binds
    fun bindSubmitLLMFeedbackUseCase(impl: SubmitLLMFeedbackUseCaseImpl): SubmitLLMFeedbackUseCase

    @Binds
    fun bindSubscribeLLMFeedbackUseCase(impl: SubscribeLLMFeedbackUseCaseImpl): SubscribeLLMFeedbackUseCase
}
