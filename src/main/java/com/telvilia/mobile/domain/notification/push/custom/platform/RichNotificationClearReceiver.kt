/*
 * Clears one rich notification named by the intent's "richNotificationId" int extra through the
 * shared RichPushManager; intents without that extra are ignored.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telvilia.mobile.foundation.util.L

/**
 * Rich 알림 클리어 브로드캐스트 리시버.
 *
 * - 알림 정리 로직을 처리합니다.
 */
class RichNotificationClearReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "RichNotificationClearReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // -1 marks a missing extra, so an id of -1 itself is never cleared.
            val notificationId = intent.getIntExtra("richNotificationId", -1)
            if (notificationId != -1) {
                RichPushManager.getOrCreateInstance().clearNotification(context, notificationId)
                L.debug(TAG, "Notification cleared: $notificationId")
            }
        } catch (e: Exception) {
            L.error(TAG, "Error clearing notification", e)
        }
    }
}
