/*
 * Either shows the notification permission dialog or opens the system notification settings, and
 * afterwards lets the server learn the current push settings. checkAndRequestPermission first
 * registers the activity with one shared PermissionStatusSyncer. When the activity resumes after
 * the dialog or the settings screen, the syncer calls sendPushSettingsIfChanged. The dialog is
 * shown only on Android 13 or later, with the config flag on and a rationale expected; every other
 * path opens settings.
 */
package com.telvilia.mobile.domain.mlp.main.model

import android.Manifest
import android.app.Activity
import android.os.Build

import androidx.core.app.ActivityCompat

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.monitor.schema.RuntimePermissionDialogueRejectImpression
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior

object NotificationPermissionHelper {

    /**
     * Request code handed to requestPermissions; the activity's permission result carries it back.
     */
    private const val REQUEST_POST_NOTIFICATION_PERMISSION = 5

    private val permissionStatusSyncerLazy = lazy { createPermissionStatusSyncer() }
    private val permissionStatusSyncer: PermissionStatusSyncer
        get() = permissionStatusSyncerLazy.value

    private fun createPermissionStatusSyncer() = PermissionStatusSyncer()

    fun checkAndRequestPermission(
        activity: Activity?,
        pushBehavior: PushBehavior
    ) {
        if (activity == null) return

        permissionStatusSyncer.register(activity, pushBehavior)

        // Below Android 13, notifications need no runtime permission, so settings is the only
        // place to change them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && MlpConfig.isNotificationPermissionRequestEnabled()) {
            requestPermissionOrOpenSettings(activity, pushBehavior)
        } else {
            pushBehavior.openNotificationSystemSetting()
        }
    }

    private fun requestPermissionOrOpenSettings(
        activity: Activity,
        pushBehavior: PushBehavior
    ) {
        val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        )

        // The rationale check is false both on a first request and after a permanent denial, so
        // both cases go to settings.
        if (shouldShow) {
            requestNotificationPermission(activity)
        } else {
            pushBehavior.openNotificationSystemSetting()
        }
    }

    private fun requestNotificationPermission(activity: Activity) {
        logRejectImpression()
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_POST_NOTIFICATION_PERMISSION
        )
    }

    private fun logRejectImpression() {
        val schema = RuntimePermissionDialogueRejectImpression.Builder()
            .build()

        FluentLogger.createEventBuilder()
            .withSchema(schema)
            .log()
    }

    internal fun sendPushSettingsIfChanged(pushBehavior: PushBehavior) {
        if (pushBehavior.shouldSendSystemPushSettingsToServer(false)) {
            pushBehavior.sendSystemPushSettingsToServer(null)
        }
    }
}
