/*
 * Loads a searched review list and turns each summary the repository emits into merged follow-up
 * results: stay time recording, smart filter info and writable filter info. No success result is
 * emitted for the summary itself, so when every follow-up is skipped a summary yields only Nothing
 * values. Each follow-up handles its own errors. A failure of the load or subscription ends the
 * stream with one error result.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.data.datasource.exception.ApiError
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListFilterInfoRepository
import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepository
import com.telvilia.mobile.domain.review.dto.ReviewSearchParamV2
import com.telvilia.mobile.domain.review.dto.ReviewStayTimeVO
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider
import io.reactivex.rxjava3.core.Single

/**
 * The auto-translate setting is read once per invoke and copied into the search request. Each
 * summary from subscribeSearchReviewList goes straight to the builders.
 */
class LoadSearchReviewListUseCaseImpl(
    private val productReviewListRepository: ProductReviewListRepository,
    private val filterInfoRepository: ProductReviewListFilterInfoRepository,
    private val autoTranslateReviewRepository: AutoTranslateReviewRepository,
    private val reviewTimeProvider: ReviewTimeProvider
) : LoadSearchReviewListUseCase {

    // Loads the search list, then for every emitted summary runs the follow-up requests in parallel.
    override fun invoke(params: LoadSearchReviewListUseCase.Params) = params.reviewSearchParam
        .let { it.copy(autoTranslateReview = autoTranslateReviewRepository.isAutoTranslateReviewEnabled()) }
        .let { vo ->
            productReviewListRepository.loadSearchReviewList(vo, params.interceptors)
                .andThen(productReviewListRepository.subscribeSearchReviewList().toObservable())
                .flatMap { v ->
                    Single.merge(
                        buildStayTimeSingle(v, vo),
                        buildSmartFilterSingle(v, vo),
                        buildWritableFilterSingle(
                            params.isLoginStatus,
                            params.isInSmartFilter,
                            params.isDDP,
                            vo
                        )
                    ).toObservable()
                }.onErrorReturn(::toErrorResult)
        }

    /**
     * Smart filter info is requested only when the summary is non-null and disableSmartFilter is
     * false. A null summary, a null flag or true give Nothing.
     */
    private fun buildSmartFilterSingle(
        vo: ReviewSummaryVO?,
        v: ReviewSearchParamV2
    ): Single<LoadSearchReviewListUseCase.Result> = when (vo?.disableSmartFilter) {
        // Completion becomes Nothing, and an error becomes an error result, so the merged stream
        // keeps running.
        false -> filterInfoRepository.loadSmartFilterInfo(
            v.productId,
            v.vendorId,
            v.roleCode
        ).toSingle<LoadSearchReviewListUseCase.Result> { smartFilterFallback() }.onErrorReturn(::toErrorResult)
        else -> Single.just(LoadSearchReviewListUseCase.Result.Nothing)
    }

    private fun smartFilterFallback() = LoadSearchReviewListUseCase.Result.Nothing

    /**
     * A null summary skips the call. Any failure of setReviewStayTime is turned into Nothing, so
     * it never reaches the caller as an error.
     */
    private fun buildStayTimeSingle(
        vo: ReviewSummaryVO?,
        v: ReviewSearchParamV2
    ): Single<LoadSearchReviewListUseCase.Result> = when {
        vo == null -> Single.just(LoadSearchReviewListUseCase.Result.Nothing)
        else -> productReviewListRepository.setReviewStayTime(
            ReviewStayTimeVO().apply {
                productId = v.productId
                vendorId = v.vendorId
                // Review count and rating are filled only when metadata or a rating summary
                // exists; otherwise they keep the object's initial values.
                vo.reviews?.metadata?.let { numOfReview = vo.reviews.metadata.totalElements }
                vo.ratingSummaryTotal?.let { rating = it.ratingAverage }
                // Taken from the injected provider at the moment this summary is handled.
                timeStarted = reviewTimeProvider.currentTimeMillis
            }
        ).toSingle<LoadSearchReviewListUseCase.Result> { stayTimeFallback() }.onErrorReturn { stayTimeErrorResult(it) }
    }

    private fun stayTimeFallback() = LoadSearchReviewListUseCase.Result.Nothing

    private fun stayTimeErrorResult(it: Throwable) = LoadSearchReviewListUseCase.Result.Nothing

    /**
     * Only productId is sent. The request runs for logged in, not in smart filter and not DDP
     * (true, false, false); if any one flips, the result is Nothing.
     */
    private fun buildWritableFilterSingle(
        isLoginStatus: Boolean,
        isInSmartFilter: Boolean,
        isDDP: Boolean,
        v: ReviewSearchParamV2
    ): Single<LoadSearchReviewListUseCase.Result> = when (isLoginStatus && !isInSmartFilter && !isDDP) {
        true -> filterInfoRepository.loadReviewWritableFilterInfo(
            productId = v.productId
        ).toSingle<LoadSearchReviewListUseCase.Result> { writableFilterFallback() }.onErrorReturn(::toErrorResult)
        else -> Single.just(LoadSearchReviewListUseCase.Result.Nothing)
    }

    private fun writableFilterFallback() = LoadSearchReviewListUseCase.Result.Nothing

    /**
     * ServiceError also maps to NetworkError here. DataNotAvailable and any other error become
     * LoadSearchListError, so callers see only two error results.
     */
    private fun toErrorResult(e: Throwable): LoadSearchReviewListUseCase.Result = when (e) {
        is ApiError.DataNotAvailable -> LoadSearchReviewListUseCase.Result.LoadSearchListError
        is ApiError.NetworkError -> LoadSearchReviewListUseCase.Result.NetworkError
        is ApiError.ServiceError -> LoadSearchReviewListUseCase.Result.NetworkError
        else -> LoadSearchReviewListUseCase.Result.LoadSearchListError
    }

}
