/*
 * Describes one offline-bundle download timing event as a SchemaModel that can be logged. A caller
 * fills a Builder and calls build() to get an immutable log object. The log object exposes its
 * fields through the mandatory map, which always holds the same 13 keys; an unset field is stored
 * as a null value rather than being left out. The extra map is handed over as-is from the builder
 * to the log object.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging.event

import com.telvilia.mobile.logger.SchemaModel

class OfflineBundleDownloadDurationLog private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val bundleName: String?,
        private val bundleUrl: String?,
        private val size: Long?,
        private val downloadDuration: Double?,
        private val triggerEvent: String?,
        private val networkType: String?,
        private val bundleVersion: String?,
        private val bundleVersionId: Long?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault{ null }
        ): SchemaModel {
    // These schema identifiers are fixed literals, so every instance reports the same id and
    // version whatever the builder held.
    override val id = "12483"
    override val version = "2"
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            this["domain"] = domain
            this["logCategory"] = "system"
            this["logType"] = "performance"
            this["pageName"] = pageName
            this["eventName"] = eventName
            this["bundleName"] = bundleName
            this["bundleUrl"] = bundleUrl
            this["size"] = size
            this["downloadDuration"] = downloadDuration
            this["triggerEvent"] = triggerEvent
            this["networkType"] = networkType
            this["bundleVersion"] = bundleVersion
            this["bundleVersionId"] = bundleVersionId
        }

    // As a data class, copy() produces a shallow copy, so a copied builder keeps the same extra
    // map instance as the original.
    data class Builder(
            var domain: String?,
            var pageName: String? = null,
            var eventName: String?,
            var bundleName: String?,
            var bundleUrl: String?,
            var size: Long? = null,
            var downloadDuration: Double?,
            var triggerEvent: String?,
            var networkType: String? = null,
            var bundleVersion: String?,
            var bundleVersionId: Long?,
            val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            var ignoredField: Boolean? = null
            ) {

        // Covers the fields that have no default. pageName, size and networkType start as null,
        // and extra starts as a fresh empty map.
        constructor(
                domain: String?,
                eventName: String?,
                bundleName: String?,
                bundleUrl: String?,
                downloadDuration: Double?,
                triggerEvent: String?,
                bundleVersion: String?,
                bundleVersionId: Long?
            ) : this(
                domain,
                null,
                eventName,
                bundleName,
                bundleUrl,
                null,
                downloadDuration,
                triggerEvent,
                null,
                bundleVersion,
                bundleVersionId,
                mutableMapOf<String, Any?>().withDefault { null },
                null
                    )

        // The builder's own extra map is passed by reference, so entries added to it after build()
        // also show up in the built log.
        fun build() = OfflineBundleDownloadDurationLog(
                domain,
                pageName,
                eventName,
                bundleName,
                bundleUrl,
                size,
                downloadDuration,
                triggerEvent,
                networkType,
                bundleVersion,
                bundleVersionId,
                extra
                    )

        // Both setters return this same builder, so calls can be chained before build().
        fun networkType(networkType: String?): Builder = this.apply { this.networkType = networkType }
        fun size(size: Long?): Builder = this.apply { this.size = size }
    }

    companion object
}
