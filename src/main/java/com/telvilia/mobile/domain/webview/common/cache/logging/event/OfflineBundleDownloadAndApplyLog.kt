/*
 * Holds the data for one system error log record about downloading and applying an offline bundle:
 * bundle name, URL, size, version, version id, result, error details, trigger event and network
 * type. The secondary constructor of Builder requires eight values, and chained setters fill size,
 * error details and network type. build copies the builder's current values into an immutable
 * SchemaModel. Its mandatory getter writes all fields into the instance's own map on each read.
 */
package com.telvilia.mobile.domain.webview.common.cache.logging.event

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so Builder.build is the creation path shown. The mandatoryFields
 * default gives every instance a fresh map.
 */
class OfflineBundleDownloadAndApplyLog private constructor(

    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val bundleName: String?,
    private val bundleUrl: String?,
    private val size: Long?,
    private val result: String?,
    private val errorMessage: String?,
    private val errorCode: String?,
    private val triggerEvent: String?,
    private val networkType: String?,
    private val bundleVersion: String?,
    private val bundleVersionId: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

) : SchemaModel {

    // The version literal here is 3, unlike the other event classes shown, and is the same for
    // every instance. Any change to the keys written below is paired with this value when the
    // record is read.
    override val id : String get() = "12424"

    override val version : String get() = "3"

    // Writes the fields into the same map on every read and returns it
    override val mandatory: Map<String, Any?>
            get() {
                // Fifteen keys are written on every read, including nulls. size and
                // bundleVersionId go in as boxed Long values or null. logCategory and logType are
                // constants. withDefault only affects getValue lookups of missing keys, which
                // return null.
                mandatoryFields["domain"] = domain
                mandatoryFields["logCategory"] = "system"
                mandatoryFields["logType"] = "error"
                mandatoryFields["pageName"] = pageName
                mandatoryFields["eventName"] = eventName
                mandatoryFields["bundleName"] = bundleName
                mandatoryFields["bundleUrl"] = bundleUrl
                mandatoryFields["size"] = size
                mandatoryFields["result"] = result
                mandatoryFields["errorMessage"] = errorMessage
                mandatoryFields["errorCode"] = errorCode
                mandatoryFields["triggerEvent"] = triggerEvent
                mandatoryFields["networkType"] = networkType
                mandatoryFields["bundleVersion"] = bundleVersion
                mandatoryFields["bundleVersionId"] = bundleVersionId
                return mandatoryFields
            }

    // pageName has a default but no setter, so it is only settable here. extra has no setter in
    // this class, so it is only passed in through this constructor. bundleVersion and
    // bundleVersionId have no defaults, even though both are nullable.
    data class Builder constructor(

        private var domain: String?,
        private var pageName: String? = null,
        private var eventName: String?,
        private var bundleName: String?,
        private var bundleUrl: String?,
        private var size: Long? = null,
        private var result: String?,
        private var errorMessage: String? = null,
        private var errorCode: String? = null,
        private var triggerEvent: String?,
        private var networkType: String? = null,
        private var bundleVersion: String?,
        private var bundleVersionId: Long?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null

    ) {
        // Naming ignoredField makes the delegated call match only the primary constructor.
        // Otherwise the eight named arguments would resolve back to this constructor and create a
        // delegation cycle.
        constructor(
            domain: String?,
            eventName: String?,
            bundleName: String?,
            bundleUrl: String?,
            result: String?,
            triggerEvent: String?,
            bundleVersion: String?,
            bundleVersionId: Long?
        ) : this(
            domain = domain
            , eventName = eventName
            , bundleName = bundleName
            , bundleUrl = bundleUrl
            , result = result
            , triggerEvent = triggerEvent
            , bundleVersion = bundleVersion
            , bundleVersionId = bundleVersionId
            , ignoredField = null
        )

        // Values are read at call time, and a later setter does not reach a log that was already
        // built. The extra map is passed by reference.
        fun build() = OfflineBundleDownloadAndApplyLog(
            domain
            , pageName
            , eventName
            , bundleName
            , bundleUrl
            , size
            , result
            , errorMessage
            , errorCode
            , triggerEvent
            , networkType
            , bundleVersion
            , bundleVersionId
            , extra
        )
        // Each setter assigns on this builder and returns it so calls chain. null resets a field
        // to unset.
        fun setSize(size: Long?) = apply { this.size = size }
        fun setErrorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }
        fun setErrorCode(errorCode: String?) = apply { this.errorCode = errorCode }
        fun setNetworkType(networkType: String?) = apply { this.networkType = networkType }
    }

    companion object
}
