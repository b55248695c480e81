/*
 * Deletes a bundle item by handing the cart item and a caller-supplied URL to the remote data
 * source, returning its nullable Single unchanged.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CartBundleItemRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartProductItem

import io.reactivex.rxjava3.core.Single

class CartBundleItemRepositoryImpl constructor(
    private val cartBundleItemRemoteDataSource: CartBundleItemRemoteDataSource
) : CartBundleItemRepository {

    override fun deleteBundleItem(cartItem: CartProductItem, deleteBundleItemUrl: String): Single<*>? {
       return cartBundleItemRemoteDataSource.deleteBundleItem(cartItem, deleteBundleItemUrl)
    }
}
