/*
 * Decides whether a push may stay in the foreground, caching both the live time in milliseconds
 * and the receive time on its content; if either is unknown, the push counts as active.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

fun isForegroundActive(pushData: CustomizableRichPush): Boolean {
    val richPushContent = pushData.richPushContent ?: return false
    val liveTimeMillis = richPushContent.foregroundMaxLiveTimeMillis ?: richPushContent.maxForegroundLiveTimeMinutes?.let { (it * 60 * 1000L).also { v -> richPushContent.foregroundMaxLiveTimeMillis = v } } ?: return true
    val receiveTime = richPushContent.receiveTimeMillis ?: pushData.pushInfo?.receiveDate?.toLongOrNull()?.also { richPushContent.receiveTimeMillis = it } ?: return true

    return liveTimeMillis >= (System.currentTimeMillis() - receiveTime)
}
