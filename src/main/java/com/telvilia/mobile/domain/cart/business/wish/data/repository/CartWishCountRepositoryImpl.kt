/*
 * Fetches the wish count remotely and, only when that Single succeeds, writes the returned count
 * to the local wish-list repository. Errors pass through untouched, and nothing runs until
 * subscription.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository

import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishCountRemoteDataSource
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository

import io.reactivex.rxjava3.core.Single

class CartWishCountRepositoryImpl(
    private val remoteDataSource: CartWishCountRemoteDataSource,
    private val localRepository: CartWishListLocalRepository
) :
    CartWishCountRepository {

    override fun requestWishCount(): Single<*> {
        return remoteDataSource.requestWishCount().doOnSuccess { vo -> localRepository.updateWishCount(vo.count) }
    }

}
