/*
 * Describes the log record sent when biometric passkey registration fails. A Builder takes a
 * PageName and an optional error message, then builds the model. The model's mandatory getter
 * writes the fixed domain, category, type and event keys, plus the page name and error message,
 * into one map that each instance keeps for itself.
 */
package com.telvilia.mobile.platform.member.passkey.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * Biometric Passkey 등록 실패 시 전달되는 로그
 */
class BiometricPasskeyRegisterFailImpression private constructor(
    private val pageName: String?,
    private val errorMessage: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "14184"
    override val version: String = "1"

    // Only these two values can reach pageName through the Builder; build stores the enum's value
    // string, or null when no page was given.
    enum class PageName(val value: String) {
        PASSKEY_REGISTER("passkey_register"),
        SECURITY_AND_LOGIN("security_and_login"),
    }

    data class Builder(
        private var pageName: PageName?,
        private var errorMessage: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // The built model receives the Builder's own extra map, not a copy, so later changes made
        // through either object show in both.
        fun build() = BiometricPasskeyRegisterFailImpression(
            pageName = pageName?.value,
            errorMessage = errorMessage,
            extra = extra
        )
    }

    // Fills the fixed schema fields on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", this@BiometricPasskeyRegisterFailImpression.pageName)
            put("eventName", "biometric_passkey_register_fail_impression")
            put("errorMessage", this@BiometricPasskeyRegisterFailImpression.errorMessage)
        }

    companion object
}
