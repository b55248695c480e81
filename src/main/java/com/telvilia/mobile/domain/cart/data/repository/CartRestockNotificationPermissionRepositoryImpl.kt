/*
 * Forwards the notification permission checks and the single saved cart item to the local data
 * source, with no transformation.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CartNotificationPermissionLocalDataSource
import com.telvilia.mobile.domain.cart.dto.CartProductItem

class CartRestockNotificationPermissionRepositoryImpl(
    private val localDataSource: CartNotificationPermissionLocalDataSource
) : CartRestockNotificationPermissionRepository {

    override fun hasPermission(): Boolean {
        return localDataSource.hasPermission()
    }

    override fun isUserEnableNotification(): Boolean {
        return localDataSource.isUserEnableNotification()
    }

    override fun getSavedItem(): CartProductItem? {
        return localDataSource.cartItem
    }

    override fun saveItem(cartItem: CartProductItem) {
        // Overwrites the one stored item, so getSavedItem then returns this item.
        localDataSource.cartItem = cartItem
    }
}
