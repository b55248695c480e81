/*
 * Describes the push-receive log record: the Builder takes a push type and the system notification
 * flag, build() hands them with the extra map to the private constructor, and getMandatory() turns
 * them into the key map a SchemaModel consumer reads. The domain, category, type, page and event
 * names are constants, so only pushType and isSystemNotiEnabled vary between records.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 푸시 수신 정보 <br>
 */
class CommonPushReceive private constructor (
    pushType: String?,
    systemNotiEnabled: Boolean?,
    extra: Map<String, *>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
) : SchemaModel {

    /** 푸시 타입 */
    private val pushType = pushType

    /** 앱 푸시 설정값 */
    private val systemNotiEnabled = systemNotiEnabled

    /** 스키마 ID */
    private val schemaId: String = CommonPushReceive.SCHEMA_ID

    /** 스키마 버전 */
    private val schemaVersion: String = CommonPushReceive.SCHEMA_VERSION

    /** 필수 파라미터 */
    private val mandatory: MutableMap<String, Any?> = mandatory

    /** 추가 파라미터 */
    private val extra: Map<String, *> = extra

    override fun getId(): String = schemaId

    override fun getVersion(): String = schemaVersion

    /**
     * Fills the stored map in place on each call and returns that same instance, so a second call
     * rewrites the seven keys with identical values instead of building a new map; a null pushType
     * or flag is stored as a null entry.
     */
    override fun getMandatory(): Map<String, *> {
        mandatory["domain"] = "notification"
        mandatory["logCategory"] = "system"
        mandatory["logType"] = "platform"
        mandatory["pageName"] = "push_notification"
        mandatory["eventName"] = "common_push_receive"
        mandatory["pushType"] = this.pushType
        mandatory["isSystemNotiEnabled"] = this.systemNotiEnabled
        return mandatory
    }

    override fun getExtra(): Map<String, *> = extra

    /**
     * Builder
     */
    data class Builder(
        private var pushType: String? = null,
        private var isSystemNotiEnabled: Boolean? = null,
        private val extra: Map<String, *> = mutableMapOf<String, Any?>()
    ) {
        /**
         * System Noti Enabled
         *  */
        fun setSystemNotiEnabled(systemNotiEnabled: Boolean) : Builder {
            // The parameter is non-null, so the field stays null only when this setter is skipped.
            this.isSystemNotiEnabled = systemNotiEnabled
            return this
        }

        /**
         * 푸시 타입
         *  */
        fun setPushType(pushType: String) : Builder {
            this.pushType = pushType
            return this
        }

        /**
         * build
         * */
        fun build(): CommonPushReceive {
            return CommonPushReceive(
                pushType = this.pushType,
                systemNotiEnabled = this.isSystemNotiEnabled,
                extra = this.extra
            )
        }

    }

    companion object {

        private const val SCHEMA_ID: String = "8529"
        private const val SCHEMA_VERSION: String = "1"

    }
}
