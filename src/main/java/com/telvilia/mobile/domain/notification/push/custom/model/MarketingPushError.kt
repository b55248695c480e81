/*
 * Builds a log record for a failed marketing push: callers fill a Builder, call build(), and hand
 * the result to code that reads the SchemaModel id, version, mandatory and extra. The constructor
 * is private, so instances come only from the nested Builder. Each read of mandatory writes the
 * fixed domain, category, log type and event name, plus the current field values, into one backing
 * map and returns that same map.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

import com.telvilia.mobile.logger.SchemaModel

class MarketingPushError private constructor(
    private val pageName: String?,
    private val displayType: String?,
    private val errorMsg: String?,
    private val errorCase: String?,
    private val targetUrl: String?,
    private val campaignId: String?,
    private val notificationId: Long?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String get() = "18707"
    override val version: String get() = "1"

    // Keys assigned here overwrite any caller changes on every read, while keys a caller adds stay
    // in the map; withDefault makes getValue return null for an absent key.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "marketing"
            field["logCategory"] = "campaign"
            field["logType"] = "receive"
            field["pageName"] = pageName
            field["eventName"] = "campaign_push_error"
            field["displayType"] = displayType
            field["errorMsg"] = errorMsg
            field["errorCase"] = errorCase
            field["targetUrl"] = targetUrl
            field["campaignId"] = campaignId
            field["notificationId"] = notificationId
            return field
        }

    // pageName has no setter, so it is taken only from the constructor argument, e.g.
    // Builder(pageName = "home").
    @Suppress("Detekt.UnnecessaryApply")
    data class Builder(
        private var pageName: String? = null,
        private var displayType: String? = null,
        private var errorMsg: String? = null,
        private var errorCase: String? = null,
        private var targetUrl: String? = null,
        private var campaignId: String? = null,
        private var notificationId: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setDisplayType(displayType: String?) = apply { this.displayType = displayType }
        fun setErrorMsg(errorMsg: String?) = apply { this.errorMsg = errorMsg }
        fun setErrorCase(errorCase: String?) = apply { this.errorCase = errorCase }
        fun setTargetUrl(targetUrl: String?) = apply { this.targetUrl = targetUrl }
        fun setCampaignId(campaignId: String?) = apply { this.campaignId = campaignId }
        fun setNotificationId(notificationId: Long?) = apply { this.notificationId = notificationId }
        // The built object receives the Builder's own extra map, so entries added through either
        // one are seen by both.
        fun build() = MarketingPushError(
            pageName = pageName,
            displayType = displayType,
            errorMsg = errorMsg,
            errorCase = errorCase,
            targetUrl = targetUrl,
            campaignId = campaignId,
            notificationId = notificationId,
            extra = extra
        )
    }

    companion object
}
