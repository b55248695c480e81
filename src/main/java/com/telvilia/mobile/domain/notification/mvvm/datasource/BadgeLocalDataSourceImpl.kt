/*
 * Stores the badge's cart count by assigning it to the injected BadgeSharedPref, with no reading
 * back and no checks on the value.
 */
package com.telvilia.mobile.domain.notification.mvvm.datasource

import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.domain.notification.interfaces.mvvm.datasource.BadgeLocalDataSource

class BadgeLocalDataSourceImpl(
    private val badgeSharedPref: BadgeSharedPref
) : BadgeLocalDataSource {

    override fun setCartCount(count: Long) {
        badgeSharedPref.cartCount = count
    }
}
