/*
 * Exposes badge and cart counts by forwarding every read and write to the given shared-preference
 * wrapper, and holds no state of its own.
 */
package com.telvilia.mobile.domain.notification.badge.inbox

import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.domain.notification.interfaces.badge.inbox.BadgeDataStore

/**
 * 뱃지 데이터 접근을 위한 DataStore
 */
class BadgePreferencesDataStore(private val badgeSharedPref: BadgeSharedPref) : BadgeDataStore {

    override var cartCount: Long
        get() = badgeSharedPref.cartCount
        set(count) {
            badgeSharedPref.cartCount = count
        }

    /**
     * The inbox count can only be written through this store; it offers no matching getter.
     */
    override fun setInboxBadgeCount(count: Int) {
        badgeSharedPref.setInboxBadgeCount(count)
    }


    override var subscriptionCartCount: Long
        get() = badgeSharedPref.subscriptionCartCount
        set(count) {
            badgeSharedPref.subscriptionCartCount = count
        }

    /**
     * Read-only here, and taken from the wrapper rather than summed from cartCount and
     * subscriptionCartCount in this class.
     */
    override val totalCartCount: Long
        get() = badgeSharedPref.totalCartCount

    override var subscriptionBadgeCount: Int
        get() = badgeSharedPref.subscriptionBadgeCount
        set(count) {
            badgeSharedPref.subscriptionBadgeCount = count
        }
}
