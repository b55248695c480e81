/*
 * Declares a cart use case that takes two optional pagination payloads and an optional logger, and
 * reports the outcome asynchronously as one Success or Fail signal.
 */
package com.telvilia.mobile.domain.cart.domain.contract.otherinfo

import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface RequestOtherInfoUseCase : UseCase {
    operator fun invoke(
        restockStatePayload: RequestPaginationParams.RestockStatePayload?,
        additionalInfoPayload: RequestPaginationParams.AdditionalInfoPayload?,
        cartLoggingInteractor: CartLoggingInteractor?,
    ): Single<Response>

    /**
     * Both outcomes carry no data, so callers can only branch on success versus failure.
     */
    sealed class Response {
        object Success : Response()
        object Fail : Response()
    }
}
