/*
 * Describes the click log for entry through the notification center; it carries no per-event
 * fields, so every instance reports the same domain, page and event values and differs only in its
 * extra map. The Builder's only job is to hand that extra map to the private constructor.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 알림센터를 통한 직접 유입 <br>
 */
class NotificationCenterPushClick private constructor (
    extra: Map<String, *>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    /** 스키마 ID */
    private val schemaId: String = NotificationCenterPushClick.SCHEMA_ID

    /** 스키마 버전 */
    private val schemaVersion: String = NotificationCenterPushClick.SCHEMA_VERSION

    /** 필수 파라미터 */
    private val mandatory: MutableMap<String, Any?> = mandatory

    /** 추가 파라미터 */
    private val extra: Map<String, *> = extra

    override fun getId(): String = schemaId

    override fun getVersion(): String = schemaVersion

    // Writes the five constant keys into the stored map on each call and returns that map, so
    // repeated calls leave it unchanged after the first.
    override fun getMandatory(): Map<String, *> {
        mandatory["domain"] = "notification_center"
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = "notification_center"
        mandatory["eventName"] = "push_click"
        return mandatory
    }

    override fun getExtra(): Map<String, *> = extra

    /**
     * Builder
     */
    data class Builder(
        private val extra: Map<String, *> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        /**
         * build
         * */
        fun build(): NotificationCenterPushClick {
            return NotificationCenterPushClick(
                extra = this.extra
            )
        }

    }

    companion object {

        private const val SCHEMA_ID: String = "11678"
        private const val SCHEMA_VERSION: String = "1"

    }
}
