/*
 * Applies an expand event through the landing repository, then emits the index it returns along
 * with the repository's list.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendEvent

import io.reactivex.rxjava3.core.Single

class UpdateExpendStatusUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository
) : UpdateExpendStatusUseCase {

    override fun invoke(params: CheckoutExpendEvent): Single<*> {
        val index = landingRepository.updatePriceExpendStatuts(params)
        // The list is read after the update call, not before it.
        return Single.just(UpdateExpendStatusResponse(index, landingRepository.dataList()))
    }
}
