/*
 * Declares the observable contract for loading a product's review list, including the request
 * inputs and the outcomes a subscriber can receive.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.dto.ReviewListParamV2
import com.telvilia.mobile.foundation.arch.ObservableUseCase

interface LoadReviewListUseCase :
    ObservableUseCase<LoadReviewListUseCase.Params, LoadReviewListUseCase.Result> {
    data class Params(
        val isLoginStatus: Boolean,
        val isInSmartFilter: Boolean,
        val isDDP: Boolean,
        val interceptors: MutableList<Any>?,
        val reviewListParam: ReviewListParamV2,
        val reviewWritableStyle: String?,
        val theme: String?
    )

    /**
     * Every case is a stateless object inside a sealed interface, so a when over Result can be
     * exhaustive without an else branch.
     */
    sealed interface Result {
        object LoadReviewListError : Result

        object NetworkError : Result

        object LandingSuccess : Result

        object Nothing : Result

        object ServiceError : Result
    }
}
