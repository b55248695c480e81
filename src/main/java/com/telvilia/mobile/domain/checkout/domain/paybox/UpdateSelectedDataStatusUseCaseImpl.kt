/*
 * Calls the PayBox landing repository to update the selected-data status when invoked, then
 * returns Completable.complete(), so subscribers get completion and no other signal.
 */
package com.telvilia.mobile.domain.checkout.domain.paybox

import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepository

import io.reactivex.rxjava3.core.Completable

class UpdateSelectedDataStatusUseCaseImpl(
  private val landingRepository: PayBoxLandingRepository
) : UpdateSelectedDataStatusUseCase {

  override fun invoke(params: Unit): Completable {
    // The status is updated right away, not on subscription.
    landingRepository.updateSelectedDataStatus()
    return Completable.complete()
  }
}
