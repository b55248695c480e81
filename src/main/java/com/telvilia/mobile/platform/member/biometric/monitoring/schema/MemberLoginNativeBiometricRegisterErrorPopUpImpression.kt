/*
 * Describes the analytics event for showing the biometric registration failure alert. The Builder
 * collects a Domain, a PageName, an optional errorType and extra entries. build() maps the enums
 * to strings, and the resulting SchemaModel exposes a fixed id, a fixed version and a mandatory
 * map that is refilled on each read.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 생체인증 등록 실패 제안 Alert 노출 로깅
 */
class MemberLoginNativeBiometricRegisterErrorPopUpImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val errorType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) }
) : SchemaModel {
    override val id: String
        get() = "16353"
    override val version: String
        get() = "1"
    // Here logCategory and logType are both impression. All six keys are rewritten into the one
    // map on every read.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", "member_login_native_biometric_register_error_pop_up_impression")
            put("errorType", errorType)
        }

    data class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var errorType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) },
        private var ignoredField: Boolean? = null
    ) {
        fun build() = MemberLoginNativeBiometricRegisterErrorPopUpImpression(
            domain = domain?.value,
            pageName = pageName?.value,
            errorType = errorType,
            extra = extra
        )

        // Returns the Builder for chaining and replaces any earlier value under the same key.
        // Because build() passes this same map on, entries added after build() also show up in the
        // built object's extra.
        fun putExtra(key: String, value: Any) = apply {
            extra[key] = value
        }
    }

    companion object {
        /**
         * Serves as the withDefault fallback, so getValue on a missing key gives null rather than
         * throwing NoSuchElementException.
         */
        private fun ignoreKey(key: String): Any? = null
    }

    enum class PageName(val value: String) {
        LOGIN("login"),
        HOME("home"),
        MYCOUPANG("mycoupang"),
        SECURITY_AND_LOGIN("security_and_login"),
        ;
    }

    enum class Domain(val value: String) {
        MEMBER("member"),
        HOME("home"),
        MYCOUPANG("mycoupang"),
        ;
    }
}
