/*
 * Keeps the notification count badge current by fetching a fresh count when an activity marked as
 * MainActivityMarker resumes or when the application state listener reports state 0. initLazy
 * registers the activity callbacks on the Application, while start and stop add and remove the
 * state listener. Resume-driven fetches therefore work after initLazy alone, but state-driven ones
 * only run between start and stop. Both paths go through one fetch routine guarded by a flag, and
 * each returned count goes straight to the badge handler.
 */
package com.telvilia.mobile.domain.notification

import android.app.Activity
import android.app.Application

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.interfaces.module.INotificationInteractor
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationAppStateHandler
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter
import com.telvilia.mobile.foundation.util.net.ApplicationStatus

class NotificationAppStateHandlerImpl(
    private val countBadgeHandler: CountBadgeHandler,
    private val deviceUser: DeviceUser,
    private val notificationModelProvider: NotificationModelProvider
) : ActivityLifecycleAdapter(),
    ApplicationStatus.ApplicationStateListener,
    NotificationAppStateHandler {

    /**
     * Makes start idempotent, so the listener is added at most once; stop clears it so a later
     * start can add it again.
     */
    private var started = false
    /**
     * Set from the moment a request is sent until its callback runs; any trigger in that window is
     * dropped rather than starting a second request.
     */
    private var fetching = false

    private fun fetchNotificationCount() {
        // When the user is not logged in, nothing is requested, the badge is left as it is, and
        // fetching stays false.
        if (fetching || !deviceUser.isCoupangLogin) {
            return
        }

        fetching = true
        notificationModelProvider.newNotificationInteractor().getNotiCount(object : INotificationInteractor.Callback {
            override fun onGetNotiCount(count: Int) {
                // The flag is cleared before the badge update, so a resume that happens during the
                // update can start a new fetch.
                fetching = false
                updateBadge(count)
            }
        })
    }

    private fun updateBadge(count: Int) {
        countBadgeHandler.updateNotificationCount(count)
    }

    override fun initLazy(app: Application) {
        // The returned instance is not kept; only the call itself is needed here.
        ApplicationStatus.getInstance(app)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is MainActivityMarker) {
            fetchNotificationCount()
        }
    }

    override fun onApplicationStateChange(newState: Int) {
        if (newState == 0) {
            fetchNotificationCount()
        }
    }

    override fun start() {
        if (!started) {
            ApplicationStatus.addListener(this)
            started = true
        }
    }

    override fun stop() {
        started = false
        ApplicationStatus.removeListener(this)
    }
}
