/*
 * Passes a similar-fashion-items request straight to its data source, splitting the use case
 * params into a URL and a payload. The returned Single is not transformed.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.similarfashion.CartSimilarFashionItemsDataSource
import com.telvilia.mobile.domain.cart.domain.contract.similarfashion.RequestCartSimilarFashionItemsUseCase

import io.reactivex.rxjava3.core.Single

class CartSimilarFashionItemsRepositoryImpl(
    private val dataSource: CartSimilarFashionItemsDataSource,
) : CartSimilarFashionItemsRepository {

    override fun requestSimilarFashionItems(params: RequestCartSimilarFashionItemsUseCase.Params): Single<*> {
        return dataSource.requestSimilarFashionItems(
            params.url,
            params.payload
        )
    }
}
