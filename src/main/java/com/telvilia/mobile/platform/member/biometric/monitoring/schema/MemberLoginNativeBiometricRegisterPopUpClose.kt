/*
 * Describes the analytics event for closing the biometric registration suggestion alert. Besides
 * its fixed values, it carries only domain and pageName. build() converts the enums, and the
 * mandatory getter writes five keys.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 생체인증 등록 제안 Alert 닫기 클릭 로깅
 */
class MemberLoginNativeBiometricRegisterPopUpClose private constructor(
    private val domain: String?,
    private val pageName: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) }
) : SchemaModel {
    override val id: String
        get() = "16343"
    override val version: String
        get() = "1"
    // Records the close as logCategory=event and logType=click. The map is refilled, not
    // recreated, on each read.
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", pageName)
            put("eventName", "member_login_native_biometric_register_pop_up_close")
        }

    // @JvmOverloads gives Java callers constructors that leave out the trailing defaulted
    // parameters; for example, Builder(domain, pageName) gets a fresh extra map.
    data class Builder @JvmOverloads constructor(
        private var domain: Domain?,
        private var pageName: PageName?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { ignoreKey(it) },
        private var ignoredField: Boolean? = null
    ) {
        // Domain.MYCOUPANG becomes the string mycoupang, and a null Domain or PageName becomes
        // null.
        fun build() = MemberLoginNativeBiometricRegisterPopUpClose(
            domain = domain?.value,
            pageName = pageName?.value,
            extra = extra
        )
    }

    companion object {
        private fun ignoreKey(key: String): Any? = null
    }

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
