/*
 * Represents the impression log for the marketing push setting prompt popup, recording where it
 * was shown through caller-supplied domain, pageName and eventName plus an optional source. The
 * flow matches the click schema beside it: the three-argument Builder constructor, an optional
 * setSource(), then build(), with getMandatory() adding impression as both logCategory and
 * logType.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 알림 설정 유도 팝업 노출 <br>
 *
 * 알림 설정 유도 팝업이 표출된 이벤트를 기록하는 스키마입니다. 팝업이 노출된 도메인, pageName, eventName, source 정보를 함께 남깁니다. <br>
 */
class NotificationCenterMarketingPushSettingPopupImpression private constructor (
    domain: String?,
    pageName: String?,
    eventName: String?,
    source: String?,
    extra: Map<String, *>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    /** 팝업이 표출된 도메인 */
    private val domain = domain

    /** 팝업이 표출된 화면 명 */
    private val pageName = pageName

    /** 이벤트 명 */
    private val eventName = eventName

    /** 로깅 소스 */
    private val source = source

    /** 스키마 ID */
    private val schemaId: String = NotificationCenterMarketingPushSettingPopupImpression.SCHEMA_ID

    /** 스키마 버전 */
    private val schemaVersion: String = NotificationCenterMarketingPushSettingPopupImpression.SCHEMA_VERSION

    /** 필수 파라미터 */
    private val mandatory: MutableMap<String, Any?> = mandatory

    /** 추가 파라미터 */
    private val extra: Map<String, *> = extra

    override fun getId(): String = schemaId

    override fun getVersion(): String = schemaVersion

    // Mutates and returns the map held by the instance, so reading it twice gives the same object
    // with the same six keys; only logCategory and logType are fixed, and null inputs remain as
    // null-valued entries.
    override fun getMandatory(): Map<String, *> {
        mandatory["domain"] = this.domain
        mandatory["logCategory"] = "impression"
        mandatory["logType"] = "impression"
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
        // Naming ignoredField sends the delegation to the primary constructor with the same three
        // values, leaving source null and creating a new empty extra map for this builder.
        constructor(domain: String?, pageName: String?, eventName: String?) : this(
            domain,
            pageName,
            eventName,
            ignoredField = null
        )

        /**
         * source
         *  */
        fun setSource(source: String?) : Builder {
            this.source = source
            return this
        }

        /**
         * build
         * */
        fun build(): NotificationCenterMarketingPushSettingPopupImpression {
            // Builds from whatever the builder holds at call time; calling setSource() after
            // build() affects only later builds.
            return NotificationCenterMarketingPushSettingPopupImpression(
                domain = this.domain,
                pageName = this.pageName,
                eventName = this.eventName,
                source = this.source,
                extra = this.extra
            )
        }

    }

    companion object {

        private const val SCHEMA_ID: String = "12563"
        private const val SCHEMA_VERSION: String = "2"

    }
}
