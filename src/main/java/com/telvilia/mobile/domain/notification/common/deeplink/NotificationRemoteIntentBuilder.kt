/*
 * Builds intents that open the notification center through its deep link. createBuilder starts an
 * IntentBuilder on the NOTIFICATION_CENTER link. Callers then chain withReload and
 * withContribution to set flags. The addExtras override of BaseRemoteIntentBuilder writes those
 * flags into the intent.
 */
package com.telvilia.mobile.domain.notification.common.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider

/**
 * 알림함 IntentBuilder
 */
class NotificationRemoteIntentBuilder {
    companion object {
        @JvmField
        val KEY_RELOAD = "KEY_RELOAD"

        @JvmStatic
        fun createBuilder(): NotificationRemoteIntentBuilder.IntentBuilder {
            return NotificationRemoteIntentBuilder.IntentBuilder(NotificationIntentLinkInfo.NOTIFICATION_CENTER.deepLink)
        }
    }

    class IntentBuilder constructor(private val link: String) : BaseRemoteIntentBuilder<NotificationRemoteIntentBuilder.IntentBuilder>(link) {
        /**
         * Defaults to true, so the reload extra is true unless withReload(false) is called.
         */
        private var reload: Boolean = true
        /**
         * Stays false until withContribution is called, and no method sets it back to false.
         */
        private var contributionEnabled: Boolean = false

        fun withReload(reload:Boolean): NotificationRemoteIntentBuilder.IntentBuilder {
            this.reload = reload
            return this
        }

        fun withContribution(): NotificationRemoteIntentBuilder.IntentBuilder {
            this.contributionEnabled = true
            return this
        }

        /**
         * Reads both flags at the moment it runs, so flag changes made afterwards do not reach
         * this intent.
         */
        override fun addExtras(intent: Intent) {
            addIntentProvider(ContributionIntentProvider(contributionEnabled))
            intent.putExtra(KEY_RELOAD, reload)
        }
    }
}
