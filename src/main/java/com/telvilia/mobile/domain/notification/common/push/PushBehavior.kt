/*
 * Central push contract: sending pushes with a PushSentResult callback, showing foreground,
 * background and in-app notifications by Int id, landing from an Intent, and managing badges and
 * cleanup.
 */
package com.telvilia.mobile.domain.notification.common.push

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.telvilia.mobile.domain.notification.common.model.CoupangPushVO

import java.io.UnsupportedEncodingException

/**
 * Extending PushToken means every implementation must also expose the current token, which may be
 * null.
 */
interface PushBehavior : PushToken {
    fun sendPush(callback: PushSentResult?)
    fun sendSilentPush(callback: PushSentResult?)
    fun showNotification(context: Context, pushInfo: CoupangPushVO, notificationId: Int)
    fun getLandingActivityClass(): Class<*>
    @Throws(UnsupportedEncodingException::class)
    fun handleLanding(intent: Intent, landingActivity: Activity)
    fun showBackgroundNotification(context: Context, pushInfo: CoupangPushVO, notificationId: Int)
    fun cancelNotification(notificationId: String)
    fun clearNotifications(context: Context)
    fun isPushEnabled(): Boolean
    fun showInAppNotification(context: Context, pushInfo: CoupangPushVO, notificationId: Int)
    fun notifySent(callback: PushSentResult?)
    fun resetBadge()
    fun updateBadgeCount(badgeCount: Int)
    fun clearAllNotifications()
    fun handleInstallOrUpdate(installedOrUpdated: Boolean): Boolean
}
