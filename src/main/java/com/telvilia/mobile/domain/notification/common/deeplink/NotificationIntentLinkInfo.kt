/*
 * Links notification destinations to IntentLink values and exposes each destination's deep link
 * string.
 */
package com.telvilia.mobile.domain.notification.common.deeplink

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink

enum class NotificationIntentLinkInfo(private val intentLink: IntentLink) {
    NOTIFICATION_CENTER(IntentLink("/noti"));

    /**
     * Computed on each access from the wrapped IntentLink.
     */
    val deepLink: String
        get() = intentLink.deepLink
}
