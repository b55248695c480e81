/*
 * Builds the impression log model with schema id 10146, carrying url, urlWithoutQuery, the error
 * code, description and target, and the Long fields duplicateCount and duplicateRunTime. Unlike
 * the other models here, its constructor is public, so it can be made directly or through the
 * Builder, whose build() forwards each field by name. Reading mandatory writes twelve keys into
 * one map owned by the instance, two of them the fixed impression category and type.
 */
package com.telvilia.mobile.domain.webview.common.schema

import com.telvilia.mobile.logger.SchemaModel

class WebviewErrorHandleImpression(
        private val domain: String? = null,
        private val pageName: String? = null,
        private val eventName: String? = null,
        private val url: String? = null,
        private val errorCode: String? = null,
        private val errorDescription: String? = null,
        private val errorTarget: String? = null,
        private val urlWithoutQuery: String? = null,
        private val duplicateCount: Long? = null,
        private val duplicateRunTime: Long? = null,
        override val extra: Map<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String? = "10146"
    override val version: String? = "1"
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", eventName)
            put("url", url)
            put("errorCode", errorCode)
            put("errorDescription", errorDescription)
            put("errorTarget", errorTarget)
            put("urlWithoutQuery", urlWithoutQuery)
            put("duplicateCount", duplicateCount)
            put("duplicateRunTime", duplicateRunTime)
        }

    // The first four parameters have no default and must be passed, though each may be null. The
    // rest default to null, and since all are val with no setters, they can only be given here.
    data class Builder(private val domain: String?,
                        private val pageName: String?,
                        private val eventName: String?,
                        private val url: String?,
                        private val errorCode: String? = null,
                        private val errorDescription: String? = null,
                        private val errorTarget: String? = null,
                        private val urlWithoutQuery: String? = null,
                        private val duplicateCount: Long? = null,
                        private val duplicateRunTime: Long? = null,
                        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) {

        fun build(): WebviewErrorHandleImpression {
            return WebviewErrorHandleImpression(
                    domain = domain, pageName = pageName, eventName = eventName,
                    url = url, errorCode = errorCode, errorDescription = errorDescription,
                    errorTarget = errorTarget, urlWithoutQuery = urlWithoutQuery,
                    duplicateCount = duplicateCount, duplicateRunTime = duplicateRunTime,
                    extra = extra)
        }
    }

    companion object
}
