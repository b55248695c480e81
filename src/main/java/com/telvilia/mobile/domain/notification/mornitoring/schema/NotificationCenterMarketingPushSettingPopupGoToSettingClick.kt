/*
 * Represents a click log for the move-to-settings action on the marketing push setting popup,
 * where the caller supplies domain, pageName and eventName instead of fixed values. Callers start
 * from the three-argument Builder constructor, may add a source with setSource(), and call
 * build(); getMandatory() then writes logCategory event and logType click alongside those values.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 알림 설정 이동 클릭 <br>
 *
 * 알림 설정 페이지로 이동하는 클릭 로그를 표현합니다. 클릭이 발생한 domain, pageName, eventName 정보를 함께 기록합니다. <br>
 */
class NotificationCenterMarketingPushSettingPopupGoToSettingClick private constructor (
    domain: String?,
    pageName: String?,
    eventName: String?,
    source: String?,
    extra: Map<String, *>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    /** 클릭이 발생한 도메인 */
    private val domain = domain

    /** 클릭이 발생한 화면 명 */
    private val pageName = pageName

    /** 클릭 이벤트 명 */
    private val eventName = eventName

    /** 로깅 소스 */
    private val source = source

    /** 스키마 ID */
    private val schemaId: String = NotificationCenterMarketingPushSettingPopupGoToSettingClick.SCHEMA_ID

    /** 스키마 버전 */
    private val schemaVersion: String = NotificationCenterMarketingPushSettingPopupGoToSettingClick.SCHEMA_VERSION

    /** 필수 파라미터 */
    private val mandatory: MutableMap<String, Any?> = mandatory

    /** 추가 파라미터 */
    private val extra: Map<String, *> = extra

    override fun getId(): String = schemaId

    override fun getVersion(): String = schemaVersion

    // Writes into the stored map and returns it, so each call replaces the six keys in place; any
    // caller-supplied value that was null is stored as a null entry rather than left out.
    override fun getMandatory(): Map<String, *> {
        mandatory["domain"] = this.domain
        mandatory["logCategory"] = "event"
        mandatory["logType"] = "click"
        mandatory["pageName"] = this.pageName
        mandatory["eventName"] = this.eventName
        mandatory["source"] = this.source
        return mandatory
    }

    override fun getExtra(): Map<String, *> = extra

    /**
     * Builder
     */
    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var source: String? = null,
        private val extra: Map<String, *> = mutableMapOf<String, Any?>().withDefault { null },
        /** 주 생성자와 보조 생성자를 구분하는 값 (사용되지 않음) */
        private var ignoredField: Boolean? = null,
    ) {
        // Passing ignoredField by name routes the delegation to the primary constructor; source
        // stays null and extra starts as a new empty map for this builder.
        constructor(domain: String?, pageName: String?, eventName: String?) : this(
            domain,
            pageName,
            eventName,
            ignoredField = null
        )

        /**
         * 소스
         *  */
        fun setSource(source: String?) : Builder {
            this.source = source
            return this
        }

        /**
         * build
         * */
        fun build(): NotificationCenterMarketingPushSettingPopupGoToSettingClick {
            // Creates the record from the current builder values; the builder is not reset, so it
            // can be reused for later records.
            return NotificationCenterMarketingPushSettingPopupGoToSettingClick(
                domain = this.domain,
                pageName = this.pageName,
                eventName = this.eventName,
                source = this.source,
                extra = this.extra
            )
        }

    }

    companion object {

        private const val SCHEMA_ID: String = "12564"
        private const val SCHEMA_VERSION: String = "2"

    }
}
