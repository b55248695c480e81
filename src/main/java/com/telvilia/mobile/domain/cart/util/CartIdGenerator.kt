/*
 * Builds a cart id by joining the device user's pcid and the current time in milliseconds with a
 * hyphen, for example "pcid-12345".
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.util.file.CurrentTimeProvider

class CartIdGenerator(
    private val deviceUser: DeviceUser,
    private val currentTimeProvider: CurrentTimeProvider
) {
    fun generateCartId(): String {
        return deviceUser.getPcid() + "-" + currentTimeProvider.getCurrentTimeMillis()
    }
}
