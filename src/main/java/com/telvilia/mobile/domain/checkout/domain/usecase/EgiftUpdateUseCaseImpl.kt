/*
 * Stores the given e-gift model in its repository, then passes the landing repository's current
 * data list to that repository's updateDataInList; both calls run eagerly and the Completable only
 * signals completion.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEgiftRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel
import io.reactivex.rxjava3.core.Completable

class EgiftUpdateUseCaseImpl(
    private val egiftRepository: CheckoutEgiftRepository,
    private val landingRepository: CheckoutLandingRepository
) : EgiftUpdateUseCase {

    override fun invoke(egiftModel: EgiftModel): Completable {
        egiftRepository.setEgiftModel(egiftModel)
        egiftRepository.updateDataInList(landingRepository.dataList())
        return Completable.complete()
    }
}
