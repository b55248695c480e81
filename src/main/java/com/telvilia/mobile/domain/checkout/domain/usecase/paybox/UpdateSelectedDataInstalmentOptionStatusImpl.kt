/*
 * Passes an Int to the repository's instalment option status update; the update runs during invoke
 * and the returned Completable is already complete, so an exception escapes invoke rather than the
 * stream.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox

import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepository

import io.reactivex.rxjava3.core.Completable

class UpdateSelectedDataInstalmentOptionStatusImpl(
    private val landingRepository: PayBoxLandingRepository
) : UpdateSelectedDataInstalmentOptionStatus {
    override operator fun invoke(params: Int) : Completable {
        landingRepository.updateSelectedDataInstalmentOptionStatus(params)
        return Completable.complete()
    }
}
