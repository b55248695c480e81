/*
 * Chooses how to recover from an error using repository state. When a checkout request URL is
 * stored, it starts checkout with that URL and the stored post data. Otherwise it finishes with a
 * toast.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository

import io.reactivex.rxjava3.core.Single

class ShowErrorUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository
) : ShowErrorUseCase {
    override fun invoke(params: Unit): Single<ShowErrorResponse> {
        val checkoutRequestUrl = landingRepository.checkoutRequestUrl
        if (checkoutRequestUrl != null) {
            return Single.just(ShowErrorResponse.StartCheckout(
                checkoutRequestUrl, landingRepository.checkoutPostData))
        } else {
            return Single.just(ShowErrorResponse.FinishWithToastMessage)
        }
    }
}
