/*
 * Describes one webview cache hit-rate performance log event as a SchemaModel, assembled through
 * the nested Builder. Callers fill the Builder through its seven-argument constructor and chained
 * setters, or through its full named-argument constructor. Then they call build, which passes
 * every field to the event's private constructor. The event keeps its values read-only and exposes
 * them through mandatory as a key-value map with fixed category and type tags, beside a constant
 * schema id and version.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging.event

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build. Every event field is
 * nullable, and an unset field appears as a null entry in mandatory.
 */
class WebViewCacheHitRate private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val tryCacheCount: Long?,
    private val hitCacheCount: Long?,
    private val hitOfflineBundleCacheCount: Long?,
    private val hitIncrementalCacheCount: Long?,
    private val hitOtherCacheCount: Long?,
    private val pageUrl: String?,
    private val bundleName: String?,
    private val localBundleVersion: String?,
    private val localBundleVersionId: Long?,
    private val isOfflineBundleDisabled: Boolean?,
    private val isLocalCachedHtmlUsed: Boolean?,
    private val hitCacheRate: Double?,
    private val hitIncrementalCacheRate: Double?,
    private val hitOfflineBundleCacheRate: Double?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Refills the same map with the current values on every access.
    override val mandatory: MutableMap<String, Any?>
        get() {
            // The same fixed set of keys is rewritten on each read. Entries that callers put under
            // other keys survive between reads, but edits to these keys are overwritten on the
            // next access. withDefault makes getValue return null for absent keys instead of
            // throwing.
            mandatoryFields["domain"] = domain
            // These tags are the same for every instance, whatever the builder was given.
            mandatoryFields["logCategory"] = "system"
            mandatoryFields["logType"] = "performance"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["tryCacheCount"] = tryCacheCount
            mandatoryFields["hitCacheCount"] = hitCacheCount
            mandatoryFields["hitOfflineBundleCacheCount"] = hitOfflineBundleCacheCount
            mandatoryFields["hitIncrementalCacheCount"] = hitIncrementalCacheCount
            mandatoryFields["hitOtherCacheCount"] = hitOtherCacheCount
            mandatoryFields["pageUrl"] = pageUrl
            mandatoryFields["bundleName"] = bundleName
            mandatoryFields["localBundleVersion"] = localBundleVersion
            mandatoryFields["localBundleVersionId"] = localBundleVersionId
            mandatoryFields["isOfflineBundleDisabled"] = isOfflineBundleDisabled
            mandatoryFields["isLocalCachedHtmlUsed"] = isLocalCachedHtmlUsed
            mandatoryFields["hitCacheRate"] = hitCacheRate
            mandatoryFields["hitIncrementalCacheRate"] = hitIncrementalCacheRate
            mandatoryFields["hitOfflineBundleCacheRate"] = hitOfflineBundleCacheRate
            return mandatoryFields
        }

    // The schema identity is sent with the event; id and version are constant strings that no
    // field affects.
    override val id: String get() = "12397"

    override val version: String get() = "3"

    companion object

    // Mutable accumulator for the event. The seven parameters without defaults are the required
    // ones, and the rest start as null. Because this is a data class, copy gives independent vars
    // but shares the same extra map.
    data class Builder(
        private var domain: String?,
        private var pageName: String? = null,
        private var eventName: String?,
        private var tryCacheCount: Long?,
        private var hitCacheCount: Long?,
        private var hitOfflineBundleCacheCount: Long?,
        private var hitIncrementalCacheCount: Long? = null,
        private var hitOtherCacheCount: Long? = null,
        private var pageUrl: String? = null,
        private var bundleName: String? = null,
        private var localBundleVersion: String? = null,
        private var localBundleVersionId: Long? = null,
        private var isOfflineBundleDisabled: Boolean? = null,
        private var isLocalCachedHtmlUsed: Boolean? = null,
        private var hitCacheRate: Double?,
        private var hitIncrementalCacheRate: Double? = null,
        private var hitOfflineBundleCacheRate: Double?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        // Not passed on to the built event.
        private var ignoredField: Boolean? = null
    ) {
        // Shortcut that takes only the required values. Naming ignoredField, a parameter that only
        // the primary constructor has, makes this delegation resolve to the primary constructor
        // and not back to this one.
        constructor(
            domain: String?,
            eventName: String?,
            tryCacheCount: Long?,
            hitCacheCount: Long?,
            hitOfflineBundleCacheCount: Long?,
            hitCacheRate: Double?,
            hitOfflineBundleCacheRate: Double?
        ) : this(
            domain = domain,
            eventName = eventName,
            tryCacheCount = tryCacheCount,
            hitCacheCount = hitCacheCount,
            hitOfflineBundleCacheCount = hitOfflineBundleCacheCount,
            hitCacheRate = hitCacheRate,
            hitOfflineBundleCacheRate = hitOfflineBundleCacheRate,
            ignoredField = null
        )
        // Takes the builder's current values, so later setter calls leave an already built event
        // unchanged. The extra map is handed over as the same instance, so every event built from
        // one builder shares it.
        fun build(): WebViewCacheHitRate {
            return WebViewCacheHitRate(
                domain = domain,
                pageName = pageName,
                eventName = eventName,
                tryCacheCount = tryCacheCount,
                hitCacheCount = hitCacheCount,
                hitOfflineBundleCacheCount = hitOfflineBundleCacheCount,
                hitIncrementalCacheCount = hitIncrementalCacheCount,
                hitOtherCacheCount = hitOtherCacheCount,
                pageUrl = pageUrl,
                bundleName = bundleName,
                localBundleVersion = localBundleVersion,
                localBundleVersionId = localBundleVersionId,
                isOfflineBundleDisabled = isOfflineBundleDisabled,
                isLocalCachedHtmlUsed = isLocalCachedHtmlUsed,
                hitCacheRate = hitCacheRate,
                hitIncrementalCacheRate = hitIncrementalCacheRate,
                hitOfflineBundleCacheRate = hitOfflineBundleCacheRate,
                extra = extra
            )
        }

        // Each setter returns the builder for chaining, as in
        // setPageName(p).setPageUrl(u).build(). hitIncrementalCacheCount, hitOtherCacheCount and
        // hitIncrementalCacheRate have no setter and can be given only through the primary
        // constructor.
        fun setBundleName(bundleName: String?) = apply { this.bundleName = bundleName }

        fun setLocalCachedHtmlUsed(isLocalCachedHtmlUsed: Boolean?) = apply { this.isLocalCachedHtmlUsed = isLocalCachedHtmlUsed }

        fun setOfflineBundleDisabled(isOfflineBundleDisabled: Boolean?) = apply { this.isOfflineBundleDisabled = isOfflineBundleDisabled }

        fun setLocalBundleVersion(localBundleVersion: String?) = apply { this.localBundleVersion = localBundleVersion }

        fun setLocalBundleVersionId(localBundleVersionId: Long?) = apply { this.localBundleVersionId = localBundleVersionId }

        fun setPageName(pageName: String?) = apply { this.pageName = pageName }

        fun setPageUrl(pageUrl: String?) = apply { this.pageUrl = pageUrl }
    }
}
