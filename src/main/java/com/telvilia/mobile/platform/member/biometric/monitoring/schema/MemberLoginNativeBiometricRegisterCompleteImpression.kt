/*
 * Describes the impression shown when native biometric registration completes, as a SchemaModel
 * whose domain and page name are fixed rather than chosen. The Builder takes only sourceCase and
 * the extra map, and build passes both straight to the private constructor.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginNativeBiometricRegisterCompleteImpression private constructor(
    private val sourceCase: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String
        get() = "16347"

    override val version: String
        get() = "1"

    // Domain is always "member" and pageName is always "login" here; only sourceCase varies, and a
    // null sourceCase is written as a null value.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "login")
            put("eventName", "member_login_native_biometric_register_complete_impression")
            put("sourceCase", this@MemberLoginNativeBiometricRegisterCompleteImpression.sourceCase)
        }

    data class Builder(
        private var sourceCase: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // extra is handed on as the same map object, so entries added to it later reach the built
        // impression.
        fun build(): MemberLoginNativeBiometricRegisterCompleteImpression =
            MemberLoginNativeBiometricRegisterCompleteImpression(sourceCase, extra)
    }
}
