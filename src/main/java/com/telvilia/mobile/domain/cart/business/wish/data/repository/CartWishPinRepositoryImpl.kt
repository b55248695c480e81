/*
 * Passes wish item pin requests, with a URL that may be null, directly to the remote data source
 * and returns its result.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository

import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishPinRemoteDataSource

class CartWishPinRepositoryImpl(private val pinRemoteDataSource: CartWishPinRemoteDataSource) :
    CartWishPinRepository {
    override fun pinWishItem(wishUrl: String?) = pinRemoteDataSource.requestPinItem(wishUrl)
}
