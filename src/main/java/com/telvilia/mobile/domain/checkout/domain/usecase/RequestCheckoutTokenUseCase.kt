/*
 * Contract for a single-shot use case that turns a checkout token request into a Result: either
 * Error, which carries no detail, or Success with a token and masked text, each possibly null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenRequest
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface RequestCheckoutTokenUseCase : SingleUseCase<CheckoutTokenRequest, RequestCheckoutTokenUseCase.Result> {
    sealed interface Result : UseCaseContract.Response {
        object Error : Result

        data class Success(
            val token: String?,
            val maskedText: String?
        ) : Result
    }
}
