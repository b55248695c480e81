/*
 * Models an event-category click log as a SchemaModel. The Builder takes domain, pageName and
 * eventName, all supplied by the caller, plus optional errorCode, url and errorDescription.
 * build() hands these and the builder's extra map to the private constructor. Each read of
 * mandatory writes those six values and constant logCategory and logType entries into the same
 * stored map.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 결제 관련 웹뷰 에러 팝업 클릭 시 전송하는 schema model
 */
public class WebviewErrorPopupClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val errorCode: String?,
    private val url: String?,
    private val errorDescription: String?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null },
) : SchemaModel {

    override val id: String = "10159"
    override val version: String = "1"

    // Fills and returns the same stored map on every access
    override val mandatory: Map<String, Any?> get() =
        mandatoryFields.also {
            // Unlike the app card model, domain, pageName and eventName come from the builder
            // here, so they are null unless the matching setter ran.
            it["domain"] = domain
            it["logCategory"] = "event"
            it["logType"] = "click"
            it["pageName"] = pageName
            it["eventName"] = eventName
            // These three may be null even after their setters ran, because withErrorCode, withUrl
            // and withErrorDescription accept null.
            it["errorCode"] = errorCode
            it["url"] = url
            it["errorDescription"] = errorDescription
        }

    override val extra: Map<String, Any?> get() = extraFields

    public class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var errorCode: String? = null,
        private var url: String? = null,
        private var errorDescription: String? = null,
        private val extraFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null }
    ) {
        // The first three setters take non-null Strings, but nothing requires them to run before
        // build().
        public fun withDomain(domain: String): Builder =
            apply { this.domain = domain }

        public fun withPageName(pageName: String): Builder =
            apply { this.pageName = pageName }

        public fun withEventName(eventName: String): Builder =
            apply { this.eventName = eventName }

        public fun withErrorCode(errorCode: String?): Builder =
            apply { this.errorCode = errorCode }

        public fun withUrl(url: String?): Builder =
            apply { this.url = url }

        public fun withErrorDescription(errorDescription: String?): Builder =
            apply { this.errorDescription = errorDescription }

        // No field is validated, and extraFields is the builder's map itself, so the built object
        // and the builder share it.
        public fun build(): WebviewErrorPopupClick {
            return WebviewErrorPopupClick(
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                errorCode = errorCode,
                url = url,
                errorDescription = errorDescription,
                extraFields = extraFields
            )
        }

        // Compares all seven builder fields including the extra map. An identical reference
        // short-circuits to true, and a non-Builder is never equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (eventName != other.eventName) return false
            if (errorCode != other.errorCode) return false
            if (url != other.url) return false
            if (errorDescription != other.errorDescription) return false
            if (extraFields != other.extraFields) return false

            return true
        }

        // Seven-term hash with multiplier 31 in declaration order. A builder with only errorCode
        // set, whose hash is e, yields e·31³ with Int overflow, since the earlier terms start at 0
        // and the three later terms add 0.
        override fun hashCode(): Int {
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (eventName?.hashCode() ?: 0)
            result = 31 * result + (errorCode?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (errorDescription?.hashCode() ?: 0)
            result = 31 * result + extraFields.hashCode()
            return result
        }

        // Prints url and errorDescription as they are, so whatever they hold appears wherever the
        // builder is logged.
        override fun toString(): String {
            return "Builder(" +
                "domain=$domain, " +
                "pageName=$pageName, " +
                "eventName=$eventName, " +
                "errorCode=$errorCode, " +
                "url=$url, " +
                "errorDescription=$errorDescription, " +
                "extra=$extraFields)"
        }
    }

    public companion object
}
