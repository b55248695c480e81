/*
 * Describes one impression log event for the biometric registration pop-up as a SchemaModel. The
 * Builder turns its Domain and PageName enums into their string values when it builds. The
 * mandatory getter then merges those values and sourceCase with fixed category, type and
 * event-name strings into one map.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginNativeBiometricRegisterPopUpImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val sourceCase: String?,
    override val extra: Map<String, Any?>,
    // Filled in and returned by every read of mandatory
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId: String = "16341"
    private val schemaVersion: String = "1"

    data class Builder(
        private var domain: Domain?,
        private var pageName: PageName?,
        private var sourceCase: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        fun build(): MemberLoginNativeBiometricRegisterPopUpImpression {
            // A null domain or pageName in the Builder reaches the model as null and ends up as a
            // null value under its key in mandatory.
            return MemberLoginNativeBiometricRegisterPopUpImpression(domain?.value, pageName?.value, sourceCase, extra)
        }
    }

    companion object {}

    enum class Domain(val value: String) {
        MEMBER("member"),
        HOME("home"),
        MYCOUPANG("mycoupang"),
    }

    enum class PageName(val value: String) {
        LOGIN("login"),
        MYCOUPANG("mycoupang"),
        HOME("home"),
    }

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    // Each read rewrites the same six keys in the one shared map. Repeated reads therefore
    // overwrite entries rather than add new ones, and anyone holding an earlier result sees the
    // refreshed values.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.also { map ->
            map["domain"] = domain
            map["logCategory"] = "impression"
            map["logType"] = "impression"
            map["pageName"] = pageName
            map["eventName"] = "member_login_native_biometric_register_pop_up_impression"
            map["sourceCase"] = sourceCase
        }
}
