/*
 * Defines the analytics schema for a system error, carrying page name, event name, error
 * description and a numeric error code. Builder receives these values through its constructors
 * rather than through setters, and build passes them unchanged to the private constructor.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

class MemberLineOauthError private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val errorDescription: String?,
    private val errorCode: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "11535"

    override val version: String = "1"

    // Writes three constants and four caller values; null inputs stay in the map as keys with null
    // values.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryMap["domain"] = "member"
        mandatoryMap["logCategory"] = "system"
        mandatoryMap["logType"] = "error"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = eventName
        mandatoryMap["errorDescription"] = errorDescription
        mandatoryMap["errorCode"] = errorCode
        return mandatoryMap
    }

    // eventName, errorDescription and errorCode have no defaults, so they must be given to the
    // primary constructor, while pageName and extra may be left out.
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String?,
        private var errorDescription: String?,
        private var errorCode: Long?,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        // Lets callers pass the three required values by position, leaving pageName null and extra
        // as an empty map with a null default.
        constructor(eventName: String?, errorDescription: String?, errorCode: Long?) : this(
            eventName = eventName,
            errorDescription = errorDescription,
            errorCode = errorCode,
            ignoredField = null
        )

        // Reads the Builder's current fields at call time, so each call makes a new schema from
        // the same values.
        fun build() = MemberLineOauthError(pageName, eventName, errorDescription, errorCode, extra)
    }

    companion object
}
