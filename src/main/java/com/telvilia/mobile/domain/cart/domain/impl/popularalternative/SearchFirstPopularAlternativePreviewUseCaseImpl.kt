/*
 * Returns the cached first popular alternative preview product from the repository without making
 * a request.
 */
package com.telvilia.mobile.domain.cart.domain.impl.popularalternative

import com.telvilia.mobile.domain.cart.data.repository.CartPopularAlternativeRepository
import com.telvilia.mobile.domain.cart.domain.contract.popularalternative.SearchFirstPopularAlternativePreviewUseCase
import io.reactivex.rxjava3.core.Single

class SearchFirstPopularAlternativePreviewUseCaseImpl(
    private val repository : CartPopularAlternativeRepository
) : SearchFirstPopularAlternativePreviewUseCase {

    override fun invoke(): Single<*> {
        // A null cached product becomes NotFound; any other value is wrapped in Success, so this
        // Single never emits an error.
        return repository.firstPopularAlternativePreviewProduct?.run {
            Single.just(SearchFirstPopularAlternativePreviewUseCase.Response.Success(this))
        } ?: Single.just(SearchFirstPopularAlternativePreviewUseCase.Response.NotFound)
    }

}
