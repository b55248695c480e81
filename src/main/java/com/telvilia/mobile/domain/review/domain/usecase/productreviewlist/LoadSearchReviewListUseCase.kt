/*
 * Declares the contract for loading a searched review list as an observable use case, with its
 * parameters and the results it may emit.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.dto.ReviewSearchParamV2
import com.telvilia.mobile.foundation.arch.ObservableUseCase

interface LoadSearchReviewListUseCase : ObservableUseCase<LoadSearchReviewListUseCase.Params, LoadSearchReviewListUseCase.Result> {

    /**
     * None of the results carry data.
     */
    sealed interface Result {
        object Nothing : Result
        object LoadSearchListError : Result
        object NetworkError : Result
    }

    data class Params(
        val isLoginStatus: Boolean,
        val isInSmartFilter: Boolean,
        val isDDP: Boolean,
        val interceptors: List<Pair<Int, Any>>?,
        val reviewSearchParam: ReviewSearchParamV2
    )
}
