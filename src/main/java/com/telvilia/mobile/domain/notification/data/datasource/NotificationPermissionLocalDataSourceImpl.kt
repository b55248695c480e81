/*
 * Holds a saved URL in memory and reports notification permission from the push behaviour,
 * including detecting when notifications go from off to on.
 */
package com.telvilia.mobile.domain.notification.data.datasource

import com.telvilia.mobile.domain.notification.interfaces.mvvm.datasource.NotificationPermissionLocalDataSource
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior

class NotificationPermissionLocalDataSourceImpl(private val pushBehavior: PushBehavior) :
    NotificationPermissionLocalDataSource {

    /**
     * Kept in memory only, so it lasts as long as this instance.
     */
    private var url: String? = null
    /**
     * Seeded at construction, so if notifications go from off to on before the first check, that
     * change is still reported.
     */
    private var lastKnownEnabled: Boolean = pushBehavior.isNotificationEnabled

    override fun getUrl() = url

    override fun hasPermission() = pushBehavior.isNotificationEnabled

    override fun isUserEnableNotification(): Boolean {
        val nowEnabled = pushBehavior.isNotificationEnabled
        // Returns true only for an off-to-on change since the previous check. For example, if the
        // previous value was false and the current one is true, it returns true once; a repeat
        // call then returns false because lastKnownEnabled is now true.
        return if (lastKnownEnabled || !nowEnabled) {
            lastKnownEnabled = nowEnabled
            false
        } else {
            lastKnownEnabled = true
            true
        }
    }

    override fun setUrl(url: String?) {
        this.url = url
    }
}
