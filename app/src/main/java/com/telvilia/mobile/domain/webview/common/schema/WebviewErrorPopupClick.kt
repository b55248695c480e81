/*
 * Builds the click log model with schema id 10159 for an error popup. Setters fill the Builder
 * step by step, putExtra adds free-form entries, and build() passes everything by name to the
 * private constructor. Reading mandatory writes the six fields, plus the fixed category event and
 * type click, into one map owned by the instance and returns that map.
 */
package com.telvilia.mobile.domain.webview.common.schema

import com.telvilia.mobile.logger.SchemaModel

class WebviewErrorPopupClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val errorCode: String?,
    private val url: String?,
    private val errorDescription: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "10159"
    override val version = "1"
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", eventName)
            put("errorCode", errorCode)
            put("url", url)
            put("errorDescription", errorDescription)
        }

    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var errorCode: String? = null,
        private var url: String? = null,
        private var errorDescription: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The domain, page and event setters take non-null strings, while the error fields below
        // accept null. Each setter returns this same builder through apply, so calls chain.
        fun setDomain(domain: String) = apply { this.domain = domain }
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setErrorCode(errorCode: String?) = apply { this.errorCode = errorCode }
        fun setUrl(url: String?) = apply { this.url = url }
        fun setErrorDescription(errorDescription: String?) = apply { this.errorDescription = errorDescription }

        // Writes into the map that build() hands over without copying. An entry put after build()
        // therefore also shows in the extra of a model already built from this builder.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        fun build(): WebviewErrorPopupClick {
            return WebviewErrorPopupClick(
                    domain = domain, pageName = pageName, eventName = eventName,
                    errorCode = errorCode, url = url, errorDescription = errorDescription,
                    extra = extra
            )
        }
    }

    companion object
}
