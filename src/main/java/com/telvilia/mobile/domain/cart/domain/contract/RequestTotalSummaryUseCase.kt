/*
 * Declares the total-summary contract: invoke takes a nullable logger, and the Single yields the
 * summary, a Fail that carries no data, or ReloadCart.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestTotalSummaryUseCase: UseCase {
    operator fun invoke(logger: CartLoggingInteractor?): Single<Response>

    sealed class Response {
        data class Success(val rData: CartTotalSummary) : Response()
        object Fail : Response()
        // ReloadCart's rCode is non-null, while rMessage may be null.
        data class ReloadCart(val rCode: String, val rMessage: String?) : Response()
    }
}
