/*
 * Holds the cart item the user is acting on and tracks whether notifications have been turned on
 * since the last check. The enabled state is recorded at construction and updated on each
 * isUserEnableNotification call.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior

class CartNotificationPermissionLocalDataSourceImpl(
    private val pushBehavior: PushBehavior
) : CartNotificationPermissionLocalDataSource {
    private var cartItem: CartProductItem? = null
    /**
     * Snapshot of the notification setting taken when this object is created.
     */
    private var wasNotificationEnabled: Boolean = pushBehavior.isNotificationEnabled

    override fun setCartItem(cartItem: CartProductItem?) {
        this.cartItem = cartItem
    }

    override fun getCartItem(): CartProductItem? {
        return cartItem
    }


    /**
     * Returns true only when notifications were off at the last check and are on now. If they were
     * off at construction and the user then enables them, the first call returns true and the next
     * call returns false.
     */
    override fun isUserEnableNotification(): Boolean {
        val isNotificationEnabled: Boolean = pushBehavior.isNotificationEnabled
        val isUserEnableNotification: Boolean

        if (wasNotificationEnabled.not() && isNotificationEnabled) {
            isUserEnableNotification = true
            wasNotificationEnabled = true
        } else {
            isUserEnableNotification = false
            wasNotificationEnabled = isNotificationEnabled
        }
        return isUserEnableNotification
    }

    /**
     * Reads the current setting without touching the snapshot.
     */
    override fun hasPermission(): Boolean {
        return pushBehavior.isNotificationEnabled
    }
}
