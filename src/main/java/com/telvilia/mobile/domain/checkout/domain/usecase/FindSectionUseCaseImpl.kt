/*
 * Emits a FindSection pairing the full landing data list with the entry found for the given,
 * possibly null, section ID; both are read eagerly when invoke runs.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.FindSection
import io.reactivex.rxjava3.core.Single

class FindSectionUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository
) : FindSectionUseCase {

    override fun invoke(sectionId: String?): Single<*> = Single.just(
        FindSection(landingRepository.dataList(), landingRepository.findDateBySectionId(sectionId))
    )
}
