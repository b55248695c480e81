/*
 * Fetches similar fashion items from CartSimilarFashionItemsRepository and, on success, passes any
 * layout map in the response to the layout map store use case, emitting the repository's result
 * unchanged.
 */
package com.telvilia.mobile.domain.cart.domain.impl.similarfashion

import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.cart.data.repository.CartSimilarFashionItemsRepository
import com.telvilia.mobile.domain.cart.domain.contract.similarfashion.RequestCartSimilarFashionItemsUseCase

import io.reactivex.rxjava3.core.Single

class RequestCartSimilarFashionItemsUseCaseImpl(
    private val repository: CartSimilarFashionItemsRepository,
    private val layoutMapStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase?
): RequestCartSimilarFashionItemsUseCase {

    /**
     * Storing is skipped when the response data, its layout map or the optional store use case is
     * null, and it runs before downstream subscribers receive the result.
     */
    override fun invoke(params: Params): Single<*> {
        return repository.requestSimilarFashionItems(params)
            .doOnSuccess { result ->
                // Stores the layout map delivered with the response, if any
                result.rData?.layoutMap?.let { layoutMap ->
                    layoutMapStoreUseCase?.invoke(layoutMap, false)
                }
            }
    }
}
