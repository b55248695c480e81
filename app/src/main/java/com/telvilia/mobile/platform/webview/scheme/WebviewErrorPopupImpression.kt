/*
 * Builds the impression log record for the webview error popup, in the same shape as the click
 * record. A Builder gathers domain, page name, error fields, url and an extra map, and build()
 * passes them to the private constructor. Unlike the click record, the event name cannot be set:
 * it is always written as "impression_popup", and both logCategory and logType are "impression".
 * Mandatory keys are rewritten from the stored values on each read, and extra is the Builder's own
 * map.
 */
package com.telvilia.mobile.platform.webview.scheme

import com.telvilia.mobile.logger.SchemaModel

/**
 *   Domain:webview
 *   PageName:page
 *   EventName:impression_popup
 *   ErrorCode:null
 *   Url:null
 *   ErrorDescription:null
 *
 */
class WebviewErrorPopupImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val errorCode: String?,
    private val url: String?,
    private val errorDescription: String?,
    logExtra: MutableMap<String, Any?>,
    logMandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val logId: String = "10157"
    private val logVersion: String = "1"

    // Assigned in init from a constructor argument that the Builder never supplies, so each record
    // starts with a fresh map whose getValue returns null for absent keys.
    private val logMandatory: MutableMap<String, Any?>
    private val logExtra: MutableMap<String, Any?>
    override val id: String get() {
        return logId
    }

    override val version: String get() {
        return logVersion
    }

    // Returns the live map after overwriting the eight schema keys. Extra keys a caller puts there
    // persist, while edits to these eight are undone on the next read.
    override val mandatory: MutableMap<String, Any?> get() {
        logMandatory["domain"] = domain
        logMandatory["logCategory"] = "impression"
        logMandatory["logType"] = "impression"
        logMandatory["pageName"] = pageName
        logMandatory["eventName"] = "impression_popup"
        logMandatory["errorCode"] = errorCode
        logMandatory["url"] = url
        logMandatory["errorDescription"] = errorDescription
        return logMandatory
    }

    override val extra: MutableMap<String, Any?> get() {
        return logExtra
    }

    class Builder (
        private var domain: String? = null,
        private var pageName: String? = null,
        private var errorCode: String? = null,
        private var url: String? = null,
        private var errorDescription: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Unset fields are passed on as null. The extra map is shared by reference, so records
        // built from one builder see each other's extra entries.
        fun build(): WebviewErrorPopupImpression {
            return WebviewErrorPopupImpression(
                domain = domain,
                pageName = pageName,
                errorCode = errorCode,
                url = url,
                errorDescription = errorDescription,
                logExtra = extra
            )
        }

        fun setDomain(domain: String) = apply { this.domain = domain }
        fun setErrorCode(errorCode: String?) = apply { this.errorCode = errorCode }
        fun setErrorDescription(errorDescription: String?) = apply { this.errorDescription = errorDescription }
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

        // Uses the same fields as equals, counting each null as 0 and adding the content hash of
        // extra last, so two builders with equal fields and equal extra entries get the same hash.
        override fun hashCode(): Int {
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (errorCode?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (errorDescription?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(domain=$domain, pageName=$pageName, errorCode=$errorCode, url=$url, errorDescription=$errorDescription, extra=$extra)"
        }
    }

    companion object {}

    init {
        this.logExtra = logExtra
        this.logMandatory = logMandatory
    }
}
