/*
 * Records one member login impression event whose only variable field is entryDomain. The Builder
 * collects entryDomain and an extra map, and build() hands both to the private constructor.
 * getMandatory then fills the instance's own map with constant domain, category, type, page and
 * event-name values plus entryDomain. The schema id and version are fixed constants.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class AutoAttemptLoginAccountChangeSuccessNudgeImpression private constructor(
    private val entryDomain: String?,
    private val extraFields: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // The schema id and version are constants for this event class, returned by getId and
    // getVersion.
    private val schemaId: String = "17659"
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

    // Overwrites six keys on each call. For example, entryDomain "cart" gives domain "member",
    // pageName "login" and entryDomain "cart", while an unset entryDomain is stored as a null
    // value.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields.apply {
            this["domain"] = "member"
            this["logCategory"] = "impression"
            this["logType"] = "impression"
            this["pageName"] = "login"
            this["eventName"] = "auto_attempt_login_account_change_success_nudge_impression"
            this["entryDomain"] = entryDomain
        }
        return mandatoryFields
    }

    data class Builder(
        private var entryDomain: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        // The builder's extra map is passed by reference, so later changes to it show up in
        // getExtra.
        fun build(): AutoAttemptLoginAccountChangeSuccessNudgeImpression = AutoAttemptLoginAccountChangeSuccessNudgeImpression(
            entryDomain,
            extra
        )

        fun entryDomain(entryDomain: String?) = apply {
            this.entryDomain = entryDomain
        }
    }

    companion object
}
