/*
 * Serves delivery maps: two are read through to the cart pagination local data source on each
 * access, and two shipping maps are stored in this repository.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource

class PddRepositoryImpl(
    private val cartPaginationLocalDataSource: CartPaginationLocalDataSource
) : PddRepository {

    override val bundleDeliveryMap: Map<*, *>?
        get() = cartPaginationLocalDataSource.bundleDeliveryMap

    override val plannedDeliveryDateMap: Map<*, *>?
        get() = cartPaginationLocalDataSource.plannedDeliveryDateMap

    /**
     * toMap on both set and get hands out a fresh copy, so later edits to a caller's map never
     * reach the stored one; null stays null.
     */
    override var bundleItemsShippingInfo: Map<*, *>? = null
        get() = field?.toMap()
        set(value) {
            field = value?.toMap()
        }

    /**
     * Uses the same copy-on-set-and-get rule as bundleItemsShippingInfo.
     */
    override var shippingInfo: Map<*, *>? = null
        get() = field?.toMap()
        set(value) {
            field = value?.toMap()
        }
}
