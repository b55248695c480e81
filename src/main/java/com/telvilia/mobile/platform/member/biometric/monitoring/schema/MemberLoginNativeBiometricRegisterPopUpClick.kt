/*
 * Describes the analytics event for a button tap in the biometric registration suggestion alert.
 * build() passes the enums' string values, sourceCase and clickArea to the private constructor.
 * Reading mandatory then fills the shared mandatoryMap with seven keys.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 생체인증 등록 제안 Alert 버튼 클릭 로깅
 */
class MemberLoginNativeBiometricRegisterPopUpClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val sourceCase: String?,
    private val clickArea: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) }
) : SchemaModel {
    override val id: String
        get() = "16342"
    override val version: String
        get() = "1"
    // The fixed values are logCategory=event and logType=click. For example, Domain.HOME and
    // PageName.HOME with sourceCase unset give domain=home, pageName=home and sourceCase=null.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "member_login_native_biometric_register_pop_up_click")
            put("sourceCase", sourceCase)
            put("clickArea", clickArea)
        }

    // Because this is a data class, copy() duplicates fields shallowly, so a copy keeps using the
    // same extra map.
    data class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var sourceCase: String? = null,
        private var clickArea: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) },
        private var ignoredField: Boolean? = null
    ) {
        fun build() = MemberLoginNativeBiometricRegisterPopUpClick(
            domain = domain?.value,
            pageName = pageName?.value,
            sourceCase = sourceCase,
            clickArea = clickArea,
            extra = extra
        )
    }

    companion object {
        private fun ignoreKey(key: String): Any? = null
    }

    // Only three pages are allowed here; SECURITY_AND_LOGIN appears only in the failure-alert
    // schemas.
    enum class PageName(val value: String) {
        LOGIN("login"),
        HOME("home"),
        MYCOUPANG("mycoupang"),
        ;
    }

    enum class Domain(val value: String) {
        MEMBER("member"),
        HOME("home"),
        MYCOUPANG("mycoupang"),
        ;
    }
}
