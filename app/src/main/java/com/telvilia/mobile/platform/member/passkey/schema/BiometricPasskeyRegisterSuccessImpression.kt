/*
 * Describes the log record sent when biometric passkey registration succeeds. It mirrors the fail
 * record but carries no error message: the Builder turns a PageName into its string, and the
 * mandatory getter writes that string with the fixed domain, category, type and event keys into a
 * per-instance map.
 */
package com.telvilia.mobile.platform.member.passkey.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * Biometric Passkey 등록 성공 시 전달되는 로그
 */
class BiometricPasskeyRegisterSuccessImpression private constructor(
    private val pageName: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "14183"
    override val version: String = "1"

    enum class PageName(val value: String) {
        PASSKEY_REGISTER("passkey_register"),
        SECURITY_AND_LOGIN("security_and_login"),
    }

    data class Builder(private var pageName: PageName?, private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }, private var ignoredField: Boolean? = null) {
        // Delegates to the primary constructor, so extra starts as a new empty map whose getValue
        // yields null for missing keys.
        constructor(pageName: PageName?) : this(pageName, ignoredField = null)

        fun build() = BiometricPasskeyRegisterSuccessImpression(
            pageName = pageName?.value,
            extra = extra
        )
    }

    // Fills the fixed schema fields on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            // Because each read rewrites the same keys, the map size stays fixed, and any key a
            // caller removes comes back on the next read.
            put("pageName", this@BiometricPasskeyRegisterSuccessImpression.pageName)
            put("eventName", "biometric_passkey_register_success_impression")
        }

    companion object
}
