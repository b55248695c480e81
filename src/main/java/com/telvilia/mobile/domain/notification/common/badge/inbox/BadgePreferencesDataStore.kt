/*
 * Implements BadgeDataStore by handing both calls to the BadgeSharedPref singleton.
 */
package com.telvilia.mobile.domain.notification.common.badge.inbox

import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref

class BadgePreferencesDataStore : BadgeDataStore{
    override fun setCartCount(cartCount: Long) {
        BadgeSharedPref.setCartCount(cartCount)
    }

    /**
     * Reads through getTotalCartCount, not through a getter named to match the setter above.
     */
    override fun getCartCount(): Long {
        return BadgeSharedPref.getTotalCartCount()
    }
}
