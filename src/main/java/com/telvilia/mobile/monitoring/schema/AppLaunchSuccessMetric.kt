/*
 * Describes one app-launch success record for the logger as a SchemaModel, which can only be
 * created through its nested Builder because the constructor is private. Every Builder property
 * defaults to null, so build() works even when no setter has been called. Reading mandatory writes
 * the fields into one backing map under fixed keys, next to constant domain, category, type and
 * event name values.
 */
package com.telvilia.mobile.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 앱 실행 성공 지표를 수집하기 위한 SchemaModel
 *
 */
class AppLaunchSuccessMetric private constructor(
    private val pageName: String?,
    private val appLaunchSuccess: Long?,
    private val usedFallback: Boolean?,
    private val errorTarget: String?,
    private val errorCode: String?,
    private val errorType: String?,
    private val errorDescription: String?,
    private val errorDomain: String?,
    override val extra: Map<String, Any?>,
    private val _mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "9603"
    override val version = "1"

    // Each read overwrites the same twelve keys in one backing map and returns that map. Unset
    // fields appear as entries with null values.
    override val mandatory: Map<String, Any?>
        get() = _mandatory.apply {
            put("domain", "AMP")
            put("logCategory", "system")
            put("logType", "performance")
            put("pageName", pageName)
            put("eventName", "app_launch_success_metric")
            put("appLaunchSuccess", appLaunchSuccess)
            put("usedFallback", usedFallback)
            put("errorTarget", errorTarget)
            put("errorCode", errorCode)
            put("errorType", errorType)
            put("errorDescription", errorDescription)
            put("errorDomain", errorDomain)
        }

    // errorDomain has no setter, so it can only be supplied through this constructor and otherwise
    // stays null.
    data class Builder(
        private var pageName: String? = null,
        private var appLaunchSuccess: Long? = null,
        private var usedFallback: Boolean? = null,
        private var errorTarget: String? = null,
        private var errorCode: String? = null,
        private var errorType: String? = null,
        private var errorDescription: String? = null,
        private var errorDomain: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        // Unlike the other setters, this one takes a non-null Long, so a value set here cannot be
        // cleared back to null through it.
        fun setAppLaunchSuccess(appLaunchSuccess: Long) = apply { this.appLaunchSuccess = appLaunchSuccess }
        fun setUsedFallback(usedFallback: Boolean?) = apply { this.usedFallback = usedFallback }
        fun setErrorTarget(errorTarget: String?) = apply { this.errorTarget = errorTarget }
        fun setErrorCode(errorCode: String?) = apply { this.errorCode = errorCode }
        fun setErrorType(errorType: String?) = apply { this.errorType = errorType }
        fun setErrorDescription(errorDescription: String?) = apply { this.errorDescription = errorDescription }
        // Extras are stored in the builder's own map, which build() passes on as is, so later
        // additions reach built records too. Values must be non-null.
        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        fun build() = AppLaunchSuccessMetric(
            pageName = pageName,
            appLaunchSuccess = appLaunchSuccess,
            usedFallback = usedFallback,
            errorTarget = errorTarget,
            errorCode = errorCode,
            errorType = errorType,
            errorDescription = errorDescription,
            errorDomain = errorDomain,
            extra = extra
        )
    }

    // The empty companion lets extension functions target AppLaunchSuccessMetric.Companion.
    companion object
}
