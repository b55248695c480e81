/*
 * Reads notification-center settings from shared preferences, passing each call straight through.
 */
package com.telvilia.mobile.domain.notification.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.notification.data.sharedpref.NotificationCenterSharedPreference

class NotificationCenterLocalDataSourceImpl(
    private val deviceUser: DeviceUser,
    private val sharedPreference: NotificationCenterSharedPreference
) : NotificationCenterLocalDataSource {

    override fun getNotificationShowTraining(): Boolean = sharedPreference.getNotificationShowTraining()

    /**
     * The default is handed to the preference lookup, which decides when it is used.
     */
    override fun getNotificationCenterLandingUrl(defaultLandingUrl: String): String =
        sharedPreference.getNotificationCenterLandingUrl(defaultLandingUrl)

    /**
     * Keyed by the device user's memberSrl at call time, so each member gets their own last-viewed
     * value.
     */
    override fun getNotificationCenterLastViewedAt(): String =
        sharedPreference.getNotificationCenterLastViewedAt(deviceUser.memberSrl)
}
