/*
 * Builds and sends analytics events for the home header through the event logger: login button
 * clicks, logo clicks, and notification icon clicks and impressions. Logo and notification events
 * use the localized home title as their title. Logo clicks add the current tracking referrer as
 * currentView, and notification events set the referrer info to TOP.
 */
package com.telvilia.mobile.domain.home.monitoring.logger

import android.content.Context
import com.telvilia.mobile.common.R
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.gnb.schema.ClickNotificationIcon
import com.telvilia.mobile.commonui.gnb.schema.GnbTopHomeLogoClick
import com.telvilia.mobile.commonui.gnb.schema.ImpressionNotificationIcon
import com.telvilia.mobile.commonui.widget.schema.HomeLoginButtonClick

class HomeHeaderLogger(private val context: Context, private val referrerStore: ReferrerStore) {

    companion object {
        private const val PAGE_NAME = "home"
        private const val REFERRER_INFO_TOP = "TOP"
    }

    /**
     * Resolved on first use and cached, so the resource string is read once per logger instance.
     */
    private val homeTitle by lazy {
        context.resources.getString(R.string.home_coupang)
    }

    fun logLoginButtonClick() {
        // The page name is passed as both of the first two builder arguments.
        val event = HomeLoginButtonClick
                .Builder(PAGE_NAME, PAGE_NAME, "home_login_button_click")
                .setSourceType("home_login_button")
                .build()

        FluentLogger.createEventBuilder().withModel(event).send()
    }

    fun logTopLogoClick() {
        val event = GnbTopHomeLogoClick
                .newBuilder()
                .setTitle(homeTitle)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build()

        FluentLogger.createEventBuilder().withModel(event).send()
    }

    fun logNotificationClick(messageCount: Long) {
        val event = ClickNotificationIcon
                .newBuilder()
                .setMessageCount(messageCount)
                .setReferrerInfo(REFERRER_INFO_TOP)
                .setTitle(homeTitle)
                .build()

        FluentLogger.createEventBuilder().withModel(event).send()
    }

    /**
     * Takes an Int count and widens it to Long for the schema, whereas the click method takes a
     * Long directly.
     */
    fun logNotificationImpression(messageCount: Int) {
        val event = ImpressionNotificationIcon
            .newBuilder()
            .setReferrerInfo(REFERRER_INFO_TOP)
            .setTitle(homeTitle)
            .setMessageCount(messageCount.toLong())
            .build()

        FluentLogger.createEventBuilder().withModel(event).send()
    }
}
