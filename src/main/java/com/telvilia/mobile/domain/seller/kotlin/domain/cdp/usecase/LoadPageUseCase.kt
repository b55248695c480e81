/*
 * Defines the shared contract for the first-page and next-page loaders: a four-string request, one
 * success response carrying a DealListVO, and a sealed set of failure exceptions.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadPageUseCase : SingleUseCase<LoadPageUseCase.Request, LoadPageUseCase.Response> {

    /**
     * Every field defaults to empty, so callers set only the values they need.
     */
    data class Request(
        val requestUri: String = "",
        val collectionId: String = "",
        val nextPageKey: String = "",
        val vendorId: String = "",
    ) : UseCaseContract.Request

    sealed interface Response : UseCaseContract.Response {
        data class Success(val dealListVO: DealListVO) : Response
    }

    /**
     * Failures extend Exception so they can travel as stream errors; only the kid-access case
     * carries a message.
     */
    sealed class ResponseError : Exception() {
        object LoadFailedError : ResponseError()
        object AdultAuthRequiredError : ResponseError()
        data class KidAccessDeniedError(override val message: String?) : ResponseError()
        object LoginRequiredError : ResponseError()
        object EntityIsNotAvailable : ResponseError()
    }
}
