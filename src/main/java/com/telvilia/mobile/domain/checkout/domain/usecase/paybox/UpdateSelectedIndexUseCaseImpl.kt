/*
 * Updates the repository's selected index immediately inside invoke and returns a completed
 * Completable; subscribing performs no further work.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox

import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepository

import io.reactivex.rxjava3.core.Completable

class UpdateSelectedIndexUseCaseImpl(
    private val landingRepository: PayBoxLandingRepository
) : UpdateSelectedIndexUseCase {
    override operator fun invoke(params: Int) : Completable {
        landingRepository.updateSelectedIndex(params)
        return Completable.complete()
    }
}
