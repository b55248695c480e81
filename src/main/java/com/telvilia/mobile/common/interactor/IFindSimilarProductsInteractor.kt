package com.telvilia.mobile.common.interactor

import com.telvilia.mobile.common.dto.product.DealListVO

import io.reactivex.Single

/**
 * Interface for finding similar products.
 */
interface IFindSimilarProductsInteractor {

    /**
     * Fetches similar products for the provided URL.
     *
     * @param url The URL to request similar products for.
     * @param isAddToCart Whether the request is made for an add-to-cart case.
     * @return A [Single] emitting a [DealListVO] that contains the similar product results.
     */
    fun findSimilarProducts(url: String, isAddToCart: Boolean): Single<DealListVO>
}
