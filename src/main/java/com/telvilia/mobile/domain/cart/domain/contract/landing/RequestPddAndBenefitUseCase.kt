/*
 * Defines a use case taking a landing-view flag and an optional logger, emitting a Response whose
 * total summary may be null.
 */
package com.telvilia.mobile.domain.cart.domain.contract.landing

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestPddAndBenefitUseCase: UseCase {
    operator fun invoke(
        isLandingView: Boolean,
        loggingInteractor: CartLoggingInteractor?
    ): Single<Response>

    data class Response(
        val cartTotalSummary: CartTotalSummary?,
        val isLastPage: Boolean
    )

    /**
     * It is a Throwable, not a Response, so it can only surface as an error signal.
     */
    class EmptyUrlError : Throwable()
}
