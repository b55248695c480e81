/*
 * Records a member login impression event that carries sourceType, registeredMemberSrl and
 * loginType. The Builder's chained setters fill these fields, and build() passes them with the
 * extra map to the private constructor. getMandatory combines them with constant domain, category,
 * type, page and event-name values in a map owned by the instance. getExtra returns the builder's
 * map object itself.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class AutoAttemptLoginAccountRegisterImpression private constructor(
    private val sourceType: String?,
    private val registeredMemberSrl: String?,
    private val loginType: String?,
    private val extraFields: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // The schema id and version are constants for this event class.
    private val schemaId: String = "17869"
    private val schemaVersion: String = "1"

    override fun getVersion(): String {
        return this.schemaVersion
    }

    override fun getId(): String {
        return this.schemaId
    }

    override fun getExtra(): Map<String, Any?> {
        return this.extraFields
    }

    // Rewrites eight keys on every call and returns the live map. For example, loginType "sms"
    // with the other fields unset gives loginType "sms" plus null values under sourceType and
    // registeredMemberSrl, next to the five constants.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields.apply {
            this["domain"] = "member"
            this["logCategory"] = "impression"
            this["logType"] = "impression"
            this["pageName"] = "login"
            this["eventName"] = "auto_attempt_login_account_register_impression"
            this["sourceType"] = sourceType
            this["registeredMemberSrl"] = registeredMemberSrl
            this["loginType"] = loginType
        }
        return mandatoryFields
    }

    data class Builder(
        private var sourceType: String? = null,
        private var registeredMemberSrl: String? = null,
        private var loginType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        // Arguments follow constructor order, so swapping the three String fields would compile
        // silently but publish them under the wrong keys.
        fun build(): AutoAttemptLoginAccountRegisterImpression = AutoAttemptLoginAccountRegisterImpression(
            sourceType,
            registeredMemberSrl,
            loginType,
            extra
        )

        // Each setter returns this builder, so the three setters can be chained in any order
        // before build().
        fun loginType(loginType: String?) = apply {
            this.loginType = loginType
        }

        fun registeredMemberSrl(registeredMemberSrl: String?) = apply {
            this.registeredMemberSrl = registeredMemberSrl
        }

        fun sourceType(sourceType: String?) = apply {
            this.sourceType = sourceType
        }
    }

    companion object
}
