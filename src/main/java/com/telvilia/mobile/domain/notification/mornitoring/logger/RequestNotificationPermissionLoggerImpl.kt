/*
 * Sends analytics events through FluentLogger for the marketing push-setting popup, one for its
 * impression and one for its go-to-setting click. setDomain stores which screen shows the popup,
 * and both log methods read it to pick the page value and the domain name. It should therefore be
 * called first, because until then both stay null. Every event carries the source
 * "restock_notification".
 */
package com.telvilia.mobile.domain.notification.mornitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.notification.interfaces.mvvm.mornitoring.logger.RequestNotificationPermissionLogger
import com.telvilia.mobile.domain.notification.mornitoring.schema.NotificationCenterMarketingPushSettingPopupGoToSettingClick
import com.telvilia.mobile.domain.notification.mornitoring.schema.NotificationCenterMarketingPushSettingPopupImpression

class RequestNotificationPermissionLoggerImpl : RequestNotificationPermissionLogger {
    private var mDomain: RequestNotificationPermissionLogger.Domain? = null
    override fun logPushSettingPopupGoToSettingClick() {
        val builder: NotificationCenterMarketingPushSettingPopupGoToSettingClick.Builder
        // CART and SDP each map to their own page string, and any other domain, or none, leaves
        // the page null.
        val currentPage = when (mDomain) {
            RequestNotificationPermissionLogger.Domain.CART -> {
                "cart_marketing_push_setting_popup_go_to_setting_click"
            }
            RequestNotificationPermissionLogger.Domain.SDP -> {
                "sdp_marketing_push_setting_popup_go_to_setting_click"
            }
            else -> {
                null
            }
        }
        // The domain name fills the first two positional arguments and the page fills the third.
        builder = NotificationCenterMarketingPushSettingPopupGoToSettingClick.Builder(
            mDomain?.domainName,
            mDomain?.domainName,
            currentPage
        )

        // built-in 변수
        builder.source("restock_notification")

        // Builds the schema, wraps it in a fresh FluentLogger event and sends it.
        builder.build().let { FluentLogger.createEventBuilder().withSchema(it).send() }
    }

    override fun logPushSettingPopupImpression() {
        val builder: NotificationCenterMarketingPushSettingPopupImpression.Builder
        // Uses the same domain-to-page mapping as the click event, but with impression page
        // strings.
        val currentPage = when (mDomain) {
            RequestNotificationPermissionLogger.Domain.CART -> {
                "cart_marketing_push_setting_popup_impression"
            }
            RequestNotificationPermissionLogger.Domain.SDP -> {
                "sdp_marketing_push_setting_popup_impression"
            }
            else -> {
                null
            }
        }
        builder = NotificationCenterMarketingPushSettingPopupImpression.Builder(
            mDomain?.domainName,
            mDomain?.domainName,
            currentPage
        )

        // built-in 변수
        builder.source("restock_notification")

        builder.build().let { FluentLogger.createEventBuilder().withSchema(it).send() }
    }

    /**
     * A later call replaces the domain used by every event logged after it.
     */
    override fun setDomain(domain: RequestNotificationPermissionLogger.Domain) {
        mDomain = domain
    }

    companion object
}
