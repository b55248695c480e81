/*
 * Builds a fixed-schema logging record for a member OAuth sign-in completion event. The Builder
 * collects four optional string fields, and build() passes them with the extra map to the private
 * constructor. The mandatory getter writes three constant values and those four fields into one
 * mutable map held by the instance, then returns that same map.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

class OauthSigninComplete private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val oauthProviderType: String?,
    private val signinSignuptypeEnum: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "11316"

    override val version: String = "1"

    // Each read rewrites the same seven keys in the shared map, so a map returned earlier is the
    // same object as later results; unset fields are stored as null entries, not left out.
    override val mandatory: Map<String, Any?> get() {
        mandatoryMap["domain"] = "member"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "processing"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = eventName
        mandatoryMap["oauthProviderType"] = oauthProviderType
        mandatoryMap["signinSignuptypeEnum"] = signinSignuptypeEnum
        return mandatoryMap
    }

    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var oauthProviderType: String? = null,
        private var signinSignuptypeEnum: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setOauthProviderType(oauthProviderType: String) = apply { this.oauthProviderType = oauthProviderType }
        fun signinSignuptypeEnum(signinSignuptypeEnum: String) = apply { this.signinSignuptypeEnum = signinSignuptypeEnum }
        // Any field never set stays null, and the Builder's extra map object is handed over as is.
        fun build() = OauthSigninComplete(pageName, eventName, oauthProviderType, signinSignuptypeEnum, extra)
    }

    companion object
}
