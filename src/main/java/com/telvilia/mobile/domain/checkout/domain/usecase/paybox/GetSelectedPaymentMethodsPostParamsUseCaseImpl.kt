/*
 * Hands the landing repository's params to callers as a Single; the value is read when invoke
 * runs, not at subscription.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox

import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepository

import io.reactivex.rxjava3.core.Single

class GetSelectedPaymentMethodsPostParamsUseCaseImpl (
    private val landingRepository: PayBoxLandingRepository
) : GetSelectedPaymentMethodsPostParamsUseCase {
    override operator fun invoke(params: Unit): Single<Any> = Single.just(landingRepository.params)
}
