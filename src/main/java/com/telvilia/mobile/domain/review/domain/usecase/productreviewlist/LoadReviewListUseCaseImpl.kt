/*
 * Turns a review-list request into a stream of results. The list is loaded first, and for each
 * review summary the repository then emits, a landing result and three follow-up results (stay
 * time, smart filter, writable filter) are merged into the output. Each follow-up handles its own
 * errors, so the stream only ends when the load or subscription fails, emitting one result from
 * toErrorResult.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.data.datasource.exception.ApiError
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListFilterInfoRepository
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepository
import com.telvilia.mobile.domain.review.dto.ReviewListParamV2
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider
import io.reactivex.rxjava3.core.Single

/**
 * The auto-translate setting is read once per invoke and copied into the request, so a later
 * change only applies on the next call. The outer onErrorReturn emits its error result and then
 * completes the stream.
 */
class LoadReviewListUseCaseImpl(
    private val productReviewListRepository: ProductReviewListRepository,
    private val filterInfoRepository: ProductReviewListFilterInfoRepository,
    private val autoTranslateReviewRepository: AutoTranslateReviewRepository,
    private val reviewTimeProvider: ReviewTimeProvider
) : LoadReviewListUseCase {

    // Loads the list, then for every emitted summary runs the follow-up requests in parallel.
    override fun invoke(params: LoadReviewListUseCase.Params) = params.reviewListParam
        .let { it.copy(autoTranslateReview = autoTranslateReviewRepository.isAutoTranslateReviewEnabled()) }
        .let { vo ->
            productReviewListRepository.loadReviewList(vo, params.interceptors)
                .andThen(productReviewListRepository.subscribeReviewList().toObservable())
                .flatMap { v ->
                    Single.merge(
                        Single.just(LoadReviewListUseCase.Result.LandingSuccess),
                        buildStayTimeSingle(v.productReviewList, vo),
                        buildSmartFilterSingle(v.productReviewList, vo),
                        buildWritableFilterSingle(
                            params.isLoginStatus,
                            params.isInSmartFilter,
                            params.isDDP,
                            vo,
                            params.reviewWritableStyle,
                            params.theme
                        )
                    ).toObservable()
                }.onErrorReturn(::toErrorResult)
        }

    /**
     * Smart filter info is requested only when a summary exists and its disableSmartFilter is
     * false. A null summary, a null flag or true all take the else branch and give Nothing.
     */
    private fun buildSmartFilterSingle(
        vo: ReviewSummaryVO?,
        v: ReviewListParamV2
    ): Single<LoadReviewListUseCase.Result> = when (vo?.disableSmartFilter) {
        // Completion of the request becomes Nothing, and an error becomes an error result instead
        // of ending the merged stream.
        false -> filterInfoRepository.loadSmartFilterInfo(
            v.productId,
            v.vendorId,
            v.roleCode
        ).toSingle<LoadReviewListUseCase.Result> { smartFilterFallback() }.onErrorReturn(::toErrorResult)
        else -> Single.just(LoadReviewListUseCase.Result.Nothing)
    }

    private fun smartFilterFallback() = LoadReviewListUseCase.Result.Nothing

    /**
     * Stay time is recorded only for a non-null summary, and any failure of that call is turned
     * into Nothing, so stay-time problems never surface as an error result.
     */
    private fun buildStayTimeSingle(
        vo: ReviewSummaryVO?,
        v: ReviewListParamV2
    ): Single<LoadReviewListUseCase.Result> = when {
        vo == null -> Single.just(LoadReviewListUseCase.Result.Nothing)
        else -> productReviewListRepository.setReviewStayTime(
            ReviewStayTimeVO().apply {
                productId = v.productId
                vendorId = v.vendorId
                // numOfReview and rating are set only when their source objects are present;
                // otherwise they keep whatever ReviewStayTimeVO starts with.
                vo.reviews?.metadata?.let { numOfReview = vo.reviews.metadata.totalElements }
                vo.ratingSummaryTotal?.let { rating = it.ratingAverage }
                // Read when the summary arrives and this Single is built, not when invoke is
                // called.
                timeStarted = reviewTimeProvider.currentTimeMillis
            }
        ).toSingle<LoadReviewListUseCase.Result> { stayTimeFallback() }.onErrorReturn { stayTimeErrorResult(it) }
    }

    private fun stayTimeFallback() = LoadReviewListUseCase.Result.Nothing

    private fun stayTimeErrorResult(it: Throwable) = LoadReviewListUseCase.Result.Nothing

    /**
     * The request runs only for logged in, not in smart filter and not DDP (true, false, false).
     * If any one flips, for example isDDP is true, no request is made and the result is Nothing.
     */
    private fun buildWritableFilterSingle(
        isLoginStatus: Boolean,
        isInSmartFilter: Boolean,
        isDDP: Boolean,
        v: ReviewListParamV2,
        reviewWritableStyle: String?,
        theme: String?,
    ): Single<LoadReviewListUseCase.Result> = when (isLoginStatus && !isInSmartFilter && !isDDP) {
        true -> filterInfoRepository.loadReviewWritableFilterInfo(
            productId = v.productId,
            reviewWritableStyle = reviewWritableStyle,
            theme = theme
        ).toSingle<LoadReviewListUseCase.Result> { writableFilterFallback() }.onErrorReturn(::toErrorResult)
        else -> Single.just(LoadReviewListUseCase.Result.Nothing)
    }

    private fun writableFilterFallback() = LoadReviewListUseCase.Result.Nothing

    /**
     * DataNotAvailable and any unrecognised error both become LoadReviewListError.
     */
    private fun toErrorResult(e: Throwable): LoadReviewListUseCase.Result = when (e) {
        is ApiError.DataNotAvailable -> LoadReviewListUseCase.Result.LoadReviewListError
        is ApiError.NetworkError -> LoadReviewListUseCase.Result.NetworkError
        is ApiError.ServiceError -> LoadReviewListUseCase.Result.ServiceError
        else -> LoadReviewListUseCase.Result.LoadReviewListError
    }

}
