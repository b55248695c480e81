/*
 * Returns the repository's current data list for redrawing the page; the list is read when invoke
 * is called, not on subscription.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox

import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepository

import io.reactivex.rxjava3.core.Single

class RefreshPageUIUseCaseImpl (
    private val landingRepository: PayBoxLandingRepository
) : RefreshPageUIUseCase {
    override operator fun invoke(params: Unit): Single<RefreshPageUIUseCaseResponse> =
        Single.just(RefreshPageUIUseCaseResponse(landingRepository.dataList))
}
