/*
 * Maps named notification destinations to intent links and passes each link's app link, deep link
 * and path straight through.
 */
package com.telvilia.mobile.domain.notification.interfaces.deeplink

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink

enum class NotificationIntentLinkInfo(val intentLink: IntentLink) {
    NOTIFICATION_CENTER(IntentLink("/noti"));

    /**
     * The getters read the wrapped IntentLink on every access, so these values are never copied
     * into the enum.
     */
    val appLink
        get() = intentLink.appLink

    val deepLink
        get() = intentLink.deepLink

    val path: String
        get() = intentLink.path

}
