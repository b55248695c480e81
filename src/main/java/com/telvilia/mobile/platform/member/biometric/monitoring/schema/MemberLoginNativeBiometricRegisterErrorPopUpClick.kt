/*
 * Describes one analytics event: a tap in the biometric registration failure alert. The Builder
 * takes a Domain, a PageName and an optional clickArea. build() turns the enums into their string
 * values, and the resulting SchemaModel reports a fixed id, a fixed version and a mandatory map.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 생체인증 등록 실패 제안 Alert 버튼 클릭 로깅
 */
class MemberLoginNativeBiometricRegisterErrorPopUpClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val clickArea: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) }
) : SchemaModel {
    override val id: String
        get() = "16354"
    override val version: String
        get() = "1"
    // Every read writes all six keys into the same mandatoryMap and returns it, so earlier values
    // are overwritten. Null fields are stored as null values; for example, PageName.LOGIN with no
    // clickArea gives pageName=login and clickArea=null.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "member_login_native_biometric_register_error_pop_up_click")
            put("clickArea", clickArea)
        }

    data class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var clickArea: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) },
        private var ignoredField: Boolean? = null
    ) {
        // A null enum yields a null string, and the Builder's extra map is handed over as the same
        // instance.
        fun build() = MemberLoginNativeBiometricRegisterErrorPopUpClick(
            domain = domain?.value,
            pageName = pageName?.value,
            clickArea = clickArea,
            extra = extra
        )
    }

    companion object {
        /**
         * This is the withDefault fallback, so getValue on an absent key returns null instead of
         * throwing.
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
