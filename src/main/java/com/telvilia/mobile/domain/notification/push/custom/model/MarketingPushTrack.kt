/*
 * Builds a log record for marketing push tracking events, where the caller chooses the event name
 * instead of it being fixed. The constructor is private, so instances come only from the nested
 * Builder. Reading mandatory stamps the shared domain, category and log type constants and every
 * current field into one backing map and returns it. A map a reader already holds is therefore
 * rewritten on the next read.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

import com.telvilia.mobile.logger.SchemaModel

class MarketingPushTrack private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val notificationId: Long?,
    private val campaignId: String?,
    private val heartbeatPeriodInMinute: Long?,
    private val displayMode: String?,
    private val instanceId: String?,
    private val info: String?,
    private val sequence: Long?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String get() = "18988"
    override val version: String get() = "1"
    // Each key is written once, so the order of the assignments does not matter; a null field
    // still leaves its key present with a null value.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "marketing"
            field["logCategory"] = "campaign"
            field["logType"] = "receive"
            field["pageName"] = pageName
            field["eventName"] = eventName
            field["notificationId"] = notificationId
            field["campaignId"] = campaignId
            field["heartbeatPeriodInMinute"] = heartbeatPeriodInMinute
            field["displayMode"] = displayMode
            field["instanceId"] = instanceId
            field["info"] = info
            field["sequence"] = sequence
            return field
        }

    // pageName has no setter and comes only from the constructor argument; the data class copy()
    // clones the field values but keeps the same extra map.
    @Suppress("Detekt.UnnecessaryApply")
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var notificationId: Long? = null,
        private var campaignId: String? = null,
        private var heartbeatPeriodInMinute: Long? = null,
        private var displayMode: String? = null,
        private var instanceId: String? = null,
        private var info: String? = null,
        private var sequence: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // These setters take non-null values, so a field set through them cannot be cleared back
        // to null; setNotificationId, setInfo and setSequence accept null.
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setNotificationId(notificationId: Long?) = apply { this.notificationId = notificationId }
        fun setCampaignId(campaignId: String) = apply { this.campaignId = campaignId }
        fun setHeartbeatPeriodInMinute(heartbeatPeriodInMinute: Long) =
            apply { this.heartbeatPeriodInMinute = heartbeatPeriodInMinute }
        fun setDisplayMode(displayMode: String) = apply { this.displayMode = displayMode }
        fun setInstanceId(instanceId: String) = apply { this.instanceId = instanceId }
        fun setInfo(info: String?) = apply { this.info = info }
        fun setSequence(sequence: Long?) = apply { this.sequence = sequence }
        // Each call makes a new record from the current values, so one Builder can emit several
        // records, for example by changing sequence between calls, all sharing its extra map.
        fun build() = MarketingPushTrack(
            pageName = pageName,
            eventName = eventName,
            notificationId = notificationId,
            campaignId = campaignId,
            heartbeatPeriodInMinute = heartbeatPeriodInMinute,
            displayMode = displayMode,
            instanceId = instanceId,
            info = info,
            sequence = sequence,
            extra = extra
        )
    }

    companion object
}
