/*
 * Builds the marketing "background" log record: a Builder collects optional ad-tracking, push,
 * app-finish and event-time values, build() passes them to the private constructor, and the schema
 * then serves an id, a version, a mandatory map and an extra map to whatever consumes SchemaModel.
 * The mandatory map is filled on each read of mandatory, so a freshly built instance holds an
 * empty map until that property is first read. Every value stays null unless its setter ran, and
 * null values are still written as map entries rather than left out.
 */
package com.telvilia.mobile.domain.notification.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 백그라운드 <br>
 */
class MarketingBackground private constructor (
    pageName: String?,
    adTrackEnabled: Boolean?,
    adTrackId: String?,
    pushToken: String?,
    allowDevicePush: String?,
    appFinished: Boolean?,
    eventTime: String?,
    extra: Map<String, *>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    /** pageName */
    private val pageName = pageName

    /** 광고 식별자 추적 활성화 여부 */
    private val adTrackEnabled = adTrackEnabled

    /** 광고 식별자 */
    private val adTrackId = adTrackId

    /** 푸시 토큰 */
    private val pushToken = pushToken

    /** 디바이스 푸시 허용 여부 */
    private val allowDevicePush = allowDevicePush

    /** 앱 종료 여부 */
    private val appFinished = appFinished

    /** 이벤트 시간 */
    private val eventTime = eventTime

    /** 스키마 ID */
    private val schemaId: String = MarketingBackground.SCHEMA_ID

    /** 스키마 버전 */
    private val schemaVersion: String = MarketingBackground.SCHEMA_VERSION

    /** 필수 파라미터 */
    private val mandatoryMap: MutableMap<String, Any?> = mandatory

    /** 추가 파라미터 */
    private val extraMap: Map<String, *> = extra

    override val id: String get() = schemaId

    override val version: String get() = schemaVersion

    // Writes the fixed keys (domain, logCategory, logType, eventName) and the instance values into
    // the same stored map on every read and returns that map itself, so repeated reads overwrite
    // the same eleven keys in place and any other key already in the map stays.
    override val mandatory: Map<String, *> get() {
        mandatoryMap["domain"] = "marketing"
        mandatoryMap["logCategory"] = "system"
        mandatoryMap["logType"] = "platform"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = "background"
        mandatoryMap["adTrackEnabled"] = this.adTrackEnabled
        mandatoryMap["adTrackId"] = this.adTrackId
        mandatoryMap["pushToken"] = this.pushToken
        // Key names here differ from the fields: allowDevicePush goes out as isAllowDevicePush and
        // appFinished as isAppFinished.
        mandatoryMap["isAllowDevicePush"] = this.allowDevicePush
        mandatoryMap["isAppFinished"] = this.appFinished
        mandatoryMap["eventTime"] = this.eventTime
        return mandatoryMap
    }

    override val extra: Map<String, *> get() = extraMap

    /**
     * Builder
     */
    data class Builder(
        private var pageName: String? = null,
        private var adTrackEnabled: Boolean? = null,
        private var adTrackId: String? = null,
        private var pushToken: String? = null,
        private var isAllowDevicePush: String? = null,
        private var isAppFinished: Boolean? = null,
        private var eventTime: String? = null,
        private val extra: Map<String, *> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        /**
         * 광고 식별자 추적 활성화 여부
         *  */
        fun setAdTrackEnabled(adTrackEnabled: Boolean?) : Builder {
            this.adTrackEnabled = adTrackEnabled
            return this
        }

        /**
         * 광고 식별자
         *  */
        fun setAdTrackId(adTrackId: String?) : Builder {
            this.adTrackId = adTrackId
            return this
        }

        /**
         * 푸시 토큰
         *  */
        fun setPushToken(pushToken: String?) : Builder {
            this.pushToken = pushToken
            return this
        }

        /**
         * 앱 종료 여부
         *  */
        fun setAppFinished(appFinished: Boolean) : Builder {
            // Takes a non-null Boolean although the stored field is nullable, so isAppFinished is
            // null only when this setter was never called.
            this.isAppFinished = appFinished
            return this
        }

        /**
         * 이벤트 시간
         *  */
        fun setEventTime(eventTime: String) : Builder {
            this.eventTime = eventTime
            return this
        }

        /**
         * build
         * */
        fun build(): MarketingBackground {
            // Copies the current builder values into a new instance; the builder keeps its state,
            // so calling build() again after more setters yields a second record with the later
            // values.
            return MarketingBackground(
                pageName = this.pageName,
                adTrackEnabled = this.adTrackEnabled,
                adTrackId = this.adTrackId,
                pushToken = this.pushToken,
                allowDevicePush = this.isAllowDevicePush,
                appFinished = this.isAppFinished,
                eventTime = this.eventTime,
                extra = this.extra
            )
        }

    }

    companion object {

        private const val SCHEMA_ID: String = "11465"
        private const val SCHEMA_VERSION: String = "1"

    }
}
