/*
 * Describes one app start-time performance record for the logger as a SchemaModel, which can only
 * be created through the nested Builder because the constructor is private. The Builder takes the
 * four required values in its short constructor, optional ones through chained setters, and
 * free-form extras. build() turns the start-type enum into its string value and the build type
 * into its toString text. Reading mandatory copies the fields into one backing map under fixed
 * keys, next to constant category and type values.
 */
package com.telvilia.mobile.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.monitoring.crash.BuildType

/**
 * 앱 시작 시간을 수집하기 위한 SchemaModel
 *
 */
class AppStartTime private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val action: String?,
    private val actionData: String?,
    private val appStartType: String?,
    private val appStartTime: Double?,
    private val applicationId: String?,
    private val buildType: String?,
    private val networkState: String?,
    override val extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // The schema identifier and version are fixed strings reported with every instance.
    override val id = "8961"
    override val version = "4"

    // Each read writes all twelve keys into the same backing map, overwriting earlier values, so
    // repeated reads return one map instance with identical content. Null fields are stored as
    // keys with null values rather than left out.
    override val mandatory: Map<String, Any?>
        get() = _mandatory.apply {
            put("domain", domain)
            put("logCategory", "system")
            put("logType", "performance")
            put("pageName", pageName)
            put("eventName", eventName)
            put("action", action)
            put("actionData", actionData)
            put("appStartType", appStartType)
            put("appStartTime", appStartTime)
            put("applicationId", applicationId)
            put("buildType", buildType)
            put("networkState", networkState)
        }

    // build() writes the value string rather than the enum name into the record, so COLD is
    // reported as cold.
    enum class AppStartType(val value: String) {
        COLD("cold"),
        WARM("warm")
    }

    data class Builder(
        private var domain: String?,
        private var pageName: String? = null,
        private var eventName: String?,
        private var action: String? = null,
        private var actionData: String? = null,
        private var appStartType: AppStartType?,
        private var appStartTime: Double?,
        private var applicationId: String? = null,
        private var buildType: BuildType? = null,
        private var networkState: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        constructor(
            domain: String?,
            eventName: String?,
            appStartType: AppStartType?,
            appStartTime: Double?
        ) : this(
            domain = domain,
            eventName = eventName,
            appStartType = appStartType,
            appStartTime = appStartTime,
            // named explicitly so that the call resolves to the primary constructor
            ignoredField = null
        )

        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        fun setAction(action: String?) = apply { this.action = action }
        fun setActionData(actionData: String?) = apply { this.actionData = actionData }
        fun setApplicationId(applicationId: String?) = apply { this.applicationId = applicationId }
        fun setBuildType(buildType: BuildType?) = apply { this.buildType = buildType }
        fun setNetworkState(networkState: String?) = apply { this.networkState = networkState }
        // Values must be non-null even though the map allows null. build() passes this same map
        // instance on, so extras added after build() also show up in records already built.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        fun build() = AppStartTime(
            domain = domain,
            pageName = pageName,
            eventName = eventName,
            action = action,
            actionData = actionData,
            appStartType = appStartType?.value,
            appStartTime = appStartTime,
            applicationId = applicationId,
            buildType = buildType?.toString(),
            networkState = networkState,
            extra = extra
        )
    }

    // The empty companion gives a receiver for extension functions declared on
    // AppStartTime.Companion.
    companion object
}
