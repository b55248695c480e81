/*
 * Describes the log record sent when a biometric passkey registration is attempted. Unlike the two
 * impression models, its Builder takes the page name as a plain string with no enum check. Its
 * mandatory map marks the record as an event of processing type.
 */
package com.telvilia.mobile.platform.member.passkey.log

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * Biometric Passkey 등록 시도 로그
 */
class BiometricPasskeyRegisterProcess private constructor(
    private val pageName: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "14182"
    override val version: String = "1"

    data class Builder(private var pageName: String?, private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }, private var ignoredField: Boolean? = null) {
        fun build() = BiometricPasskeyRegisterProcess(
            pageName = pageName,
            extra = extra,
        )
    }

    // Fills the fixed schema fields on every read
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "member")
            // These two values, not impression, set this attempt log apart from the success and
            // fail records.
            put("logCategory", "event")
            put("logType", "processing")
            put("pageName", this@BiometricPasskeyRegisterProcess.pageName)
            put("eventName", "biometric_passkey_register_process")
        }

    companion object
}
