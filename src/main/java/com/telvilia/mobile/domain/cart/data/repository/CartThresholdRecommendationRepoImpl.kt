/*
 * Delegates adding a feed item to the cart, and loading an async widget, to the remote source
 * unchanged. It also holds lastFreeShippingPriceGap for callers.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.fbi.CartThresholdRecommendationRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.FeedAddCartPayload

import io.reactivex.rxjava3.core.Single

class CartThresholdRecommendationRepoImpl(
    private val remoteDataSource: CartThresholdRecommendationRemoteDataSource
) : CartThresholdRecommendationRepo {

    /**
     * Starts at -1; this class neither reads nor changes it after that.
     */
    override var lastFreeShippingPriceGap: Int = -1

    override fun addFeedItemToCart(
        url: String,
        payload: FeedAddCartPayload
    ): Single<*> {
        return remoteDataSource.addFeedItemToCart(url, payload)
    }

    override fun getAsyncWidget(url: String, payload: Any?): Single<*> {
        return remoteDataSource.getAsyncWidget(url, payload)
    }
}
