/*
 * Describes the click event for the outcome of the native biometric check on login as a
 * SchemaModel. It carries a checkResult string on top of the fields the other check events send.
 * The Builder takes an enum domain and page name plus an optional sourceCase and checkResult, and
 * converts the enums to their string values in build. The mandatory getter writes seven keys into
 * one map kept by the instance.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginNativeBiometricCheckResult private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val sourceCase: String?,
    private val checkResult: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String
        get() = "16346"

    override val version: String
        get() = "1"

    // The event name written here is member_login_native_biometric_check_proceed. checkResult is
    // put as given, so a null result is sent as a null value.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", this@MemberLoginNativeBiometricCheckResult.domain)
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", this@MemberLoginNativeBiometricCheckResult.pageName)
            put("eventName", "member_login_native_biometric_check_proceed")
            put("sourceCase", this@MemberLoginNativeBiometricCheckResult.sourceCase)
            put("checkResult", this@MemberLoginNativeBiometricCheckResult.checkResult)
        }

    data class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var sourceCase: String? = null,
        private var checkResult: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Argument order must match the constructor: checkResult comes after sourceCase and before
        // extra. Both are plain strings, so swapping them would still compile.
        fun build(): MemberLoginNativeBiometricCheckResult = MemberLoginNativeBiometricCheckResult(
            domain?.value,
            pageName?.value,
            sourceCase,
            checkResult,
            extra
        )
    }

    // Only these three domains can be chosen, and each enters the map as its lowercase value.
    enum class Domain(val value: String) {
        MEMBER("member"),
        HOME("home"),
        MYCOUPANG("mycoupang");
    }

    enum class PageName(val value: String) {
        LOGIN("login"),
        HOME("home"),
        MYCOUPANG("mycoupang"),
        SECURITY_AND_LOGIN("security_and_login");
    }
}
