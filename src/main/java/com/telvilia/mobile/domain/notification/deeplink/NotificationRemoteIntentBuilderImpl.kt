/*
 * Builds the intent for the notification route, whose path is handed to the base builder. Callers
 * chain blockContribution() and setReload() first, because configureIntent reads both fields only
 * when it runs, turning them into a contribution provider and a KEY_RELOAD extra.
 */
package com.telvilia.mobile.domain.notification.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.notification.interfaces.deeplink.NotificationRemoteIntentBuilder

class NotificationRemoteIntentBuilderImpl :
    BaseRemoteIntentBuilder<NotificationRemoteIntentBuilder?>(NotificationRemoteIntentBuilder.route().path()), NotificationRemoteIntentBuilder {

    private var blockContribution = false
    /**
     * Defaults to true, so the extra is true unless setReload(false) was called.
     */
    private var isReload: Boolean = true

    override fun configureIntent(intent: Intent) {
        addProvider(ContributionIntentProvider(blockContribution))
        intent.putExtra("KEY_RELOAD", isReload)
    }

    override fun blockContribution(): NotificationRemoteIntentBuilder {
        blockContribution = true
        return this
    }

    override fun setReload(reload: Boolean): NotificationRemoteIntentBuilder {
        isReload = reload
        return this
    }
}
