package com.telvilia.mobile.domain.notification

import android.app.Activity
import android.app.Application
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.common.module.INotificationAppStateHandler
import com.telvilia.mobile.domain.notification.common.module.INotificationInteractor
import com.telvilia.mobile.domain.notification.common.push.PushBehavior
import com.telvilia.mobile.domain.notification.model.interactor.NotificationInteractor
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter
import com.telvilia.mobile.foundation.util.net.ApplicationStatus

class NotificationAppStateHandler(private val pushBehavior: PushBehavior) : ActivityLifecycleAdapter(), ApplicationStatus.ApplicationStateListener, INotificationAppStateHandler {
    private var started = false
    /**
     * Blocks overlapping unread-count requests; it is cleared only when onCountLoaded runs.
     */
    private var requesting = false

    private fun refreshNotificationCount() {
        // Logged-out users never trigger a request.
        if (!requesting && ModuleManager.get(CommonModule.DEVICE_USER).isLoggedIn()) {
            requesting = true
            NotificationInteractor(pushBehavior).getUnreadCount(object : INotificationInteractor.Callback {
                override fun onCountLoaded(count: Int) {
                    setRequesting(false)
                    showBadgeCount(count)
                }
            })
        }
    }

    private fun showBadgeCount(count: Int) {
            CountBadgeHandler.publishBadgeCount(count)
    }

    /**
     * Must run for onActivityResumed to be delivered; start() separately subscribes to state
     * changes.
     */
    override fun attachApplication(application: Application) {
        ApplicationStatus.initialize(application)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onApplicationStateChanged(newState: Int) {
        when (newState) {
            // Only state 0 triggers a refresh; other states are ignored.
            0 -> refreshNotificationCount()
        }
    }

    fun setRequesting(requesting: Boolean) {
        this.requesting = requesting
    }

    /**
     * Only activities marked MainActivityMarker refresh the badge.
     */
    override fun onActivityResumed(activity: Activity?) {
        when (activity) {
            is MainActivityMarker -> refreshNotificationCount()
        }
    }

    override fun start() {
        // The guard keeps the listener from being registered twice on repeated start() calls.
        if (!started) {
            ApplicationStatus.registerStateListener(this)
            started = true
        }
    }
}
