package com.telvilia.mobile.domain.mlp.main.model

import android.app.Activity

import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior

import java.lang.ref.WeakReference

/**
 * Sends the system push settings to the server once the observed activity resumes
 * after the permission dialog or the system settings screen.
 */
internal class PermissionStatusSyncer : OnResumeObserver() {

    override fun onResumed() {
        // Detaches on the first resume, so each register call sends settings at most once.
        detach(activityRef?.get())
        val pushBehavior = pushBehavior ?: return
        NotificationPermissionHelper.sendPushSettingsIfChanged(pushBehavior)
    }

    /**
     * Weak, so the long-lived syncer does not keep a finished activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var pushBehavior: PushBehavior? = null

    fun register(activity: Activity, pushBehavior: PushBehavior) {
        // Detaches from the previous activity so only one activity is observed at a time.
        detach(activityRef?.get())
        this.activityRef = WeakReference(activity)
        this.pushBehavior = pushBehavior
        attach(activity, false)
    }

}
