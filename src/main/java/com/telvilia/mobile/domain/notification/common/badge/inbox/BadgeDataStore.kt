/*
 * Declares read and write access to a stored cart count, held as a Long.
 */
package com.telvilia.mobile.domain.notification.common.badge.inbox

interface BadgeDataStore {
    fun setCartCount(cartCount: Long)
    fun getCartCount(): Long
}
