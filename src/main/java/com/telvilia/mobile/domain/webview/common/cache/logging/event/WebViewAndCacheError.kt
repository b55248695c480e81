/*
 * Describes one WebView or cache error event as a SchemaModel that can be logged, with logType
 * fixed to "error". A Builder collects optional details through chained setters, and build() turns
 * them into an immutable log object. The mandatory map on that object always holds the same 18
 * keys, and any field left unset appears there as a null value. The extra map built up through
 * putExtra is handed straight to the log object, not copied.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging.event

import com.telvilia.mobile.logger.SchemaModel

class WebViewAndCacheError private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val exceptionName: String?,
        private val errorCode: String?,
        private val networkType: String?,
        private val applicationId: String?,
        private val deviceName: String?,
        private val pageUrl: String?,
        private val memInfo: String?,
        private val localBundleVersion: String?,
        private val localBundleVersionId: Long?,
        private val bundleName: String?,
        private val isOfflineBundleDisabled: Boolean?,
        private val isLocalCachedHtmlUsed: Boolean?,
        private val errorMessage: String?,
        override val extra: MutableMap<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault{ null }
        ) : SchemaModel {

    // The id and version are constant literals shared by all instances, independent of builder
    // input.
    override val id: String = "12412"

    override val version: String = "4"

    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            this["domain"] = domain
            this["logCategory"] = "system"
            this["logType"] = "error"
            this["pageName"] = pageName
            this["eventName"] = eventName
            this["exceptionName"] = exceptionName
            this["errorCode"] = errorCode
            this["networkType"] = networkType
            this["applicationId"] = applicationId
            this["deviceName"] = deviceName
            this["pageUrl"] = pageUrl
            this["memInfo"] = memInfo
            this["localBundleVersion"] = localBundleVersion
            this["localBundleVersionId"] = localBundleVersionId
            this["bundleName"] = bundleName
            this["isOfflineBundleDisabled"] = isOfflineBundleDisabled
            this["isLocalCachedHtmlUsed"] = isLocalCachedHtmlUsed
            this["errorMessage"] = errorMessage
        }

    // applicationId, deviceName and memInfo have no chained setter. They can only be set through
    // this primary constructor or by assigning the var property directly.
    data class Builder(
            var domain: String?,
            var pageName: String? = null,
            var eventName: String?,
            var exceptionName: String? = null,
            var errorCode: String? = null,
            var networkType: String? = null,
            var applicationId: String? = null,
            var deviceName: String? = null,
            var pageUrl: String? = null,
            var memInfo: String? = null,
            var localBundleVersion: String? = null,
            var localBundleVersionId: Long? = null,
            var bundleName: String? = null,
            var isOfflineBundleDisabled: Boolean? = null,
            var isLocalCachedHtmlUsed: Boolean? = null,
            var errorMessage: String? = null,
            val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            var ignoredField: Boolean? = null
            ) {

        // Needs only domain and eventName. Every other detail starts null and extra starts as a
        // fresh empty map, to be filled by the setters below.
        constructor(
                domain: String?,
                eventName: String?
                   ) : this(
            domain,
            null,
            eventName,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            mutableMapOf<String, Any?>().withDefault { null },
            null
                           )

        // extra is passed by reference, so further putExtra calls on this builder after build()
        // change the already built log's extra map.
        fun build() = WebViewAndCacheError(
                domain,
                pageName,
                eventName,
                exceptionName,
                errorCode,
                networkType,
                applicationId,
                deviceName,
                pageUrl,
                memInfo,
                localBundleVersion,
                localBundleVersionId,
                bundleName,
                isOfflineBundleDisabled,
                isLocalCachedHtmlUsed,
                errorMessage,
                extra
                          )

        fun bundleName(bundleName: String?): Builder = this.apply { this.bundleName = bundleName }
        fun errorCode(errorCode: String?): Builder = this.apply { this.errorCode = errorCode }
        fun errorMessage(errorMessage: String?): Builder = this.apply { this.errorMessage = errorMessage }
        fun exceptionName(exceptionName: String?): Builder = this.apply { this.exceptionName = exceptionName }
        // Only accepts a non-null value. Reusing a key replaces the earlier value, and the entry
        // goes into the map that build() hands over.
        fun putExtra(key: String, value: Any): Builder = this.apply { extra.put(key, value) }
        fun isLocalCachedHtmlUsed(isLocalCachedHtmlUsed: Boolean?): Builder = this.apply { this.isLocalCachedHtmlUsed = isLocalCachedHtmlUsed }
        fun isOfflineBundleDisabled(isOfflineBundleDisabled: Boolean?): Builder = this.apply { this.isOfflineBundleDisabled = isOfflineBundleDisabled }
        fun localBundleVersion(localBundleVersion: String?): Builder = this.apply { this.localBundleVersion = localBundleVersion }
        fun localBundleVersionId(localBundleVersionId: Long?): Builder = this.apply { this.localBundleVersionId = localBundleVersionId }
        fun networkType(networkType: String?): Builder = this.apply { this.networkType = networkType }
        fun pageName(pageName: String?): Builder = this.apply { this.pageName = pageName }
        fun pageUrl(pageUrl: String?): Builder = this.apply { this.pageUrl = pageUrl }
    }

    companion object
}
