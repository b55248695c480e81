/*
 * Forwards a save request for the given URL straight to SaveRepeatedlyPurchaseRepository and
 * returns its Single unchanged, adding no mapping, threading or error handling of its own.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.SaveRepeatedlyPurchaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.SaveRepeatedlyPurchaseUseCase
import io.reactivex.rxjava3.core.Single

class SaveRepeatedlyPurchaseUseCaseImpl(private val repository: SaveRepeatedlyPurchaseRepository) :
    SaveRepeatedlyPurchaseUseCase {

    override fun invoke(url: String): Single<Any> {
        return repository.invoke(url)
    }
}
