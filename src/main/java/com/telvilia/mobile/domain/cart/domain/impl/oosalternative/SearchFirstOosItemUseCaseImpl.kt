/*
 * Wraps the repository's first product lookup in an already-completed Single: a null lookup maps
 * to Response.NotFound, anything else to Response.Success.
 */
package com.telvilia.mobile.domain.cart.domain.impl.oosalternative

import com.telvilia.mobile.domain.cart.data.repository.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchFirstOosItemUseCase
import com.telvilia.mobile.domain.cart.domain.contract.oosalternative.SearchFirstOosItemUseCase.Response

import io.reactivex.rxjava3.core.Single

class SearchFirstOosItemUseCaseImpl(
    private val repository: MiveLioAlternativeRepository
) : SearchFirstOosItemUseCase {

    override fun invoke(): Single<Response> {
        // The lookup runs when invoke is called, not on subscription, so the Single carries the
        // value from that moment.
        val firstOosProducts = repository.getFirstOosProduct()
        return when {
            firstOosProducts == null -> Single.just(Response.NotFound)
            else -> Single.just(Response.Success(firstOosProducts))
        }
    }
}
