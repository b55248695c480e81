/*
 * Builds the click log record for the webview error popup, in a form a SchemaModel logger can
 * send. A Builder gathers optional fields and an extra map, and build() passes them to the private
 * constructor. The record exposes a fixed schema id and version. Its mandatory map is refilled on
 * each read, with logCategory "event" and logType "click" fixed and the other keys taken from the
 * builder. Any field never set is written as null, and the extra map is the Builder's own map
 * rather than a copy.
 */
package com.telvilia.mobile.platform.webview.scheme

import com.telvilia.mobile.logger.SchemaModel

/**
 *   Domain:webview
 *   PageName:page
 *   EventName:click
 *   ErrorCode:null
 *   Url:null
 *   ErrorDescription:null
 *
 */
class WebviewErrorPopupClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val errorCode: String?,
    private val url: String?,
    private val errorDescription: String?,
    logExtra: MutableMap<String, Any?>,
    logMandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val logId: String = "10159"
    private val logVersion: String = "1"

    // Assigned in init from a constructor argument that the Builder never supplies, so each record
    // gets its own fresh map whose getValue returns null for absent keys.
    private val logMandatory: MutableMap<String, Any?>
    private val logExtra: MutableMap<String, Any?>
    override val id: String get() {
        return logId
    }

    override val version: String get() {
        return logVersion
    }

    // Writes all eight schema keys on every read and returns the live map. Keys a caller adds
    // survive later reads, but a caller's edit to one of these eight keys is overwritten on the
    // next read.
    override val mandatory: MutableMap<String, Any?> get() {
        logMandatory["domain"] = domain
        logMandatory["logCategory"] = "event"
        logMandatory["logType"] = "click"
        logMandatory["pageName"] = pageName
        logMandatory["eventName"] = eventName
        logMandatory["errorCode"] = errorCode
        logMandatory["url"] = url
        logMandatory["errorDescription"] = errorDescription
        return logMandatory
    }

    override val extra: MutableMap<String, Any?> get() {
        return logExtra
    }

    // Every field starts as null, so build() works with nothing set and gives a record whose
    // mandatory values, apart from logCategory and logType, are all null.
    class Builder (
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var errorCode: String? = null,
        private var url: String? = null,
        private var errorDescription: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The extra map is passed by reference, so two records built from one builder share and
        // change the same extra map.
        fun build(): WebviewErrorPopupClick {
            return WebviewErrorPopupClick(
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                errorCode = errorCode,
                url = url,
                errorDescription = errorDescription,
                logExtra = extra
            )
        }

        // The domain, event name and page name setters accept only non-null strings, while error
        // code, description and url can be set back to null.
        fun setDomain(domain: String) = apply { this.domain = domain }
        fun setErrorCode(errorCode: String?) = apply { this.errorCode = errorCode }
        fun setErrorDescription(errorDescription: String?) = apply { this.errorDescription = errorDescription }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setUrl(url: String?) = apply { this.url = url }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Builder) {
                return false
            }
            if (domain != other.domain) {
                return false
            }
            if (pageName != other.pageName) {
                return false
            }
            if (eventName != other.eventName) {
                return false
            }
            if (errorCode != other.errorCode) {
                return false
            }
            if (url != other.url) {
                return false
            }
            if (errorDescription != other.errorDescription) {
                return false
            }
            if (extra != other.extra) {
                return false
            }
            return true
        }

        // Each null field counts as 0, and the content hash of extra is folded in last. With only
        // domain set to a string that hashes to h and extra empty, the result is h times 31 to the
        // sixth power, wrapping on Int overflow.
        override fun hashCode(): Int {
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (eventName?.hashCode() ?: 0)
            result = 31 * result + (errorCode?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (errorDescription?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(domain=$domain, pageName=$pageName, eventName=$eventName, errorCode=$errorCode, url=$url, errorDescription=$errorDescription, extra=$extra)"
        }
    }

    companion object {}

    init {
        this.logExtra = logExtra
        this.logMandatory = logMandatory
    }
}
