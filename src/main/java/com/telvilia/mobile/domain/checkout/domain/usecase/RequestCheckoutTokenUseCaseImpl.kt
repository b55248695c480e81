/*
 * Requests a checkout token from the repository and maps the reply into the use case Result, so
 * failures of any kind arrive as Result.Error values.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutTokenRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenRequest

import io.reactivex.rxjava3.core.Single

class RequestCheckoutTokenUseCaseImpl(private val checkoutTokenRepository: CheckoutTokenRepository) : RequestCheckoutTokenUseCase {
    override fun invoke(params: CheckoutTokenRequest): Single<RequestCheckoutTokenUseCase.Result> {

        return checkoutTokenRepository.requestCheckoutToken(params)
            .flatMap { response ->
                val rdata = response.rData
                // Success needs both the success flag and a non-null rData, so a successful
                // response without rData still yields Error.
                if (response.isSuccess && rdata != null) {
                    Single.just(RequestCheckoutTokenUseCase.Result.Success(rdata.token, rdata.maskedText))
                } else {
                    Single.just(RequestCheckoutTokenUseCase.Result.Error)
                }

            }
            .onErrorReturn {
                RequestCheckoutTokenUseCase.Result.Error
            }
    }
}
