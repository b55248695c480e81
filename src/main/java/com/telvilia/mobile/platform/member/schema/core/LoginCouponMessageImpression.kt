/*
 * Models a member-domain impression on the login page as a SchemaModel in which only the event
 * name varies. The id, version and backing maps all come from the private constructor.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class LoginCouponMessageImpression private constructor(
    private val eventName: String?,
    private val extraFields: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?>,
    private val schemaId: String,
    private val schemaVersion: String
) : SchemaModel {

    companion object

    /**
     * Each read writes the four fixed entries and eventName into the same mandatoryFields map and
     * returns that map.
     */
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
            this["domain"] = "member"
            this["logCategory"] = "impression"
            this["logType"] = "impression"
            this["pageName"] = "login"
            this["eventName"] = eventName
        }

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    override val extra: Map<String, Any?>
        get() = extraFields

    data class Builder(
        private var eventName: String?,
        private var extra: Map<String, Any?> = mutableMapOf(),
        private var ignoredField: Boolean? = null,
    )
}
