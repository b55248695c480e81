/*
 * Looks up products from the repository using DEFAULT_PRODUCT_ITEM and wraps the outcome in an
 * already-completed Single: an empty list yields Response.NotFound, otherwise Response.Success
 * carries the list.
 */
package com.telvilia.mobile.domain.cart.domain.impl.oosalternative

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchOosItemsUseCase
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchOosItemsUseCase.Response

import io.reactivex.rxjava3.core.Single

class SearchOosItemsUseCaseImpl(
    private val repository: MiveLioAlternativeRepository
) : SearchOosItemsUseCase {

    override fun invoke(params: Unit): Single<Response> {
        UnusedChecking.logCheckingUnused("MPA-8165/SearchOosItemsUseCaseImpl")
        // Read when invoke is called, not when the Single is subscribed.
        val products = repository.getOosProducts(DEFAULT_PRODUCT_ITEM)
        return when {
            products.isEmpty() -> Single.just(Response.NotFound)
            else -> Single.just(Response.Success(products))
        }
    }

    companion object {
        /**
         * Passed as the only argument to getOosProducts; the repository decides what this count
         * limits.
         */
        private const val DEFAULT_PRODUCT_ITEM = 3
    }
}
