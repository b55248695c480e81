/*
 * Holds the data for one system error log record about a hybrid page falling back to online
 * loading, with local and remote bundle versions, a bundle name and a fallback reason. Callers
 * fill a Builder and then call build. The secondary constructor takes the three values that have
 * no default, and chained setters add the optional ones. The result is an immutable SchemaModel
 * whose mandatory map is rebuilt from the stored values on every read.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging.event

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so Builder.build is the only shown way to create an instance.
 * mandatoryFields is a default argument, so each instance gets its own map.
 */
class HybridFallbackToOnlineLog private constructor(

    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val localBundleVersionId: Long?,
    private val localBundleVersion: String?,
    private val remoteBundleVersionId: Long?,
    private val remoteBundleVersion: String?,
    private val bundleName: String?,
    private val fallbackReason: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

) : SchemaModel {

    // Both id and version are fixed literals that ignore constructor values, so every instance
    // reports the same pair.
    override val id : String get() = "19537"

    override val version : String get() = "1"

    // Writes the fields into the same map on every read and returns it
    override val mandatory: Map<String, Any?>
            get() {
                // Every key is written even when its value is null, so the map always holds these
                // eleven keys. logCategory and logType are constants, not builder values.
                // withDefault only changes getValue, which returns null for an absent key instead
                // of throwing.
                mandatoryFields["domain"] = domain
                mandatoryFields["logCategory"] = "system"
                mandatoryFields["logType"] = "error"
                mandatoryFields["pageName"] = pageName
                mandatoryFields["eventName"] = eventName
                mandatoryFields["localBundleVersionId"] = localBundleVersionId
                mandatoryFields["localBundleVersion"] = localBundleVersion
                mandatoryFields["remoteBundleVersionId"] = remoteBundleVersionId
                mandatoryFields["remoteBundleVersion"] = remoteBundleVersion
                mandatoryFields["bundleName"] = bundleName
                mandatoryFields["fallbackReason"] = fallbackReason
                return mandatoryFields
            }

    // As a data class, its equals, hashCode and copy cover all constructor properties. copy passes
    // the same extra map object along. No setter touches extra, so it can only be supplied through
    // this public primary constructor.
    data class Builder constructor(

        private var domain: String?,
        private var pageName: String? = null,
        private var eventName: String?,
        private var localBundleVersionId: Long? = null,
        private var localBundleVersion: String? = null,
        private var remoteBundleVersionId: Long? = null,
        private var remoteBundleVersion: String? = null,
        private var bundleName: String? = null,
        private var fallbackReason: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null

    ) {
        // Passing ignoredField forces this delegation to resolve to the primary constructor. With
        // only the three named arguments, the call would match this secondary constructor itself
        // and form a delegation cycle.
        constructor(
            domain: String?,
            eventName: String?,
            fallbackReason: String?
        ) : this(
            domain = domain
            , eventName = eventName
            , fallbackReason = fallbackReason
            , ignoredField = null
        )

        // Field values are read when build is called, so setters used afterwards do not change a
        // log that was already built. extra is handed over as the builder's own map, not a copy.
        fun build() = HybridFallbackToOnlineLog(
            domain
            , pageName
            , eventName
            , localBundleVersionId
            , localBundleVersion
            , remoteBundleVersionId
            , remoteBundleVersion
            , bundleName
            , fallbackReason
            , extra
        )
        // Each setter mutates this builder and returns it for chaining. Passing null clears a
        // value that was set earlier.
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        fun setLocalBundleVersionId(localBundleVersionId: Long?) = apply { this.localBundleVersionId = localBundleVersionId }
        fun setLocalBundleVersion(localBundleVersion: String?) = apply { this.localBundleVersion = localBundleVersion }
        fun setRemoteBundleVersionId(remoteBundleVersionId: Long?) = apply { this.remoteBundleVersionId = remoteBundleVersionId }
        fun setRemoteBundleVersion(remoteBundleVersion: String?) = apply { this.remoteBundleVersion = remoteBundleVersion }
        fun setBundleName(bundleName: String?) = apply { this.bundleName = bundleName }
    }

    companion object
}
