/*
 * Resets the shared repository state for a new recommendation set by storing the given data, which
 * may be null, and dropping earlier selections.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain

import com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO

import io.reactivex.rxjava3.core.Completable

class MiveLioAlternativeInitUseCaseImpl(private val repository: MiveLioAlternativeRepository) :
    MiveLioAlternativeInitUseCase {

    override fun invoke(vo: CartFreshRecoVO?): Completable {
        repository.cartFreshRecoVO = vo
        // Clearing stops selections from a previous set from being sent in the next add-cart
        // payload.
        repository.selectedItemMap.clear()
        return Completable.complete()
    }
}
