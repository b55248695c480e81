/*
 * Exposes the static NotificationCenterSharedPref reads for the landing URL, a member's
 * last-viewed time and the training flag through an injectable interface, adding no logic or state
 * of its own.
 */
package com.telvilia.mobile.domain.notification.data.sharedpref

import com.telvilia.mobile.domain.notification.model.preference.NotificationCenterSharedPref

/**
 * NotificationCenterSharedPref를 감싸는 구현체입니다.
 */
class NotificationCenterSharedPreferenceImpl : NotificationCenterSharedPreference {
    override fun getNotificationCenterLandingUrl(defaultLandingUrl: String): String {
        return NotificationCenterSharedPref.getLandingUrl(defaultLandingUrl)
    }

    override fun getNotificationCenterLastViewedAt(memberSrl: String): String? {
        return NotificationCenterSharedPref.getLastViewedAt(memberSrl)
    }

    override fun getNotificationShowTraining(): Boolean {
        return NotificationCenterSharedPref.isShowTraining()
    }
}
