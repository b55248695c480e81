/*
 * Delegates the cart count request to the remote data source and passes its Single through
 * untouched.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.data.datasource.CartCountRemoteDataSource
import io.reactivex.rxjava3.core.Single

class CartCountRepositoryImpl(
    private val cartCountRemoteDataSource: CartCountRemoteDataSource
) : CartCountRepository {
    override fun getCartCount(): Single<Any> =
        cartCountRemoteDataSource.getCartCount()
}
