/*
 * Wraps the landing repository's fixed-bottom data list in a Single; Single.just takes a ready
 * value, so the list is read when invoke runs.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class FindFixedBottomSectionUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository
) : FindFixedBottomSectionUseCase {

    override fun invoke(params: VoidRequest): Single<*> = Single.just(landingRepository.fixedBottomDataList())
}
