/*
 * Fetches cart header tabs and the wish count from the remote data source and keeps both in
 * CartModel, which also serves the getters. The request methods return data without storing it, so
 * callers pass the results to setTabs or setWishCount.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.cart.common.datasource.CartTabsRemoteDataSource
import com.telvilia.mobile.domain.cart.common.repository.CartActivityRepository
import com.telvilia.mobile.domain.cart.dto.ChukLayerVO
import com.telvilia.mobile.domain.cart.presentation.model.CartModel

import io.reactivex.rxjava3.core.Single

class CartActivityRepositoryImpl(
    private val tabsRemoteDataSource: CartTabsRemoteDataSource
) : CartActivityRepository {

    override fun requestTabs(): Single<MutableList<ChukLayerVO>>? {
        return tabsRemoteDataSource.requestTabs("/api/cart/v3/header/tab")
    }

    override fun setTabs(tabs: List<ChukLayerVO>?) {
        CartModel.setTabs(tabs)
    }

    override fun getTabs(): MutableList<ChukLayerVO> {
        return CartModel.getTabs()
    }

    override fun requestWishCount(): Single<Int>? {
        // The CommonABTest flag selects a wish count request that takes no path; otherwise the
        // request gets a path template with a %s placeholder.
        return if (CommonABTest.isWishApiMemberSrlRemoved)
            tabsRemoteDataSource.requestWishCountNew()
        else
            tabsRemoteDataSource.requestWishCount(
                "/v3/wishlist/%s/count"
            )
    }

    override fun setWishCount(count: Int) {
        CartModel.setWishCount(count)
    }

    override fun getWishCount() = CartModel.getCount()
}
