/*
 * Forwards an Int to the repository's option status update while invoke runs; the Completable
 * returned has already completed, so errors surface as exceptions from invoke.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox

import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepository

import io.reactivex.rxjava3.core.Completable

class UpdateSelectedDataOptionStatusUseCaseImpl(
    private val landingRepository: PayBoxLandingRepository
) : UpdateSelectedDataOptionStatusUseCase {
    override operator fun invoke(params: Int) : Completable {
        landingRepository.updateSelectedDataOptionStatus(params)
        return Completable.complete()
    }
}
