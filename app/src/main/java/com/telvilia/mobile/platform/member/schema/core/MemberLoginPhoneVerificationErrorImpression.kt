/*
 * Describes a member-domain impression log event for a phone verification error on the login page,
 * as a SchemaModel whose id, version, page and event name are fixed literals. Only the nested
 * Builder can create an instance, and the error message given to it becomes the sole variable
 * entry of mandatory.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberLoginPhoneVerificationErrorImpression private constructor(
    private val errorMessage: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "16047"
    override val version: String = "1"
    override val mandatory: Map<String, Any?>
        get() {
            // Every read puts all keys again into the same map instance, overwriting older values,
            // so repeated reads return one shared map, not copies.
            mandatoryMap.apply {
                put("domain", "member" as String)
                put("logCategory", "impression" as String)
                put("logType", "impression" as String)
                put("pageName", "login" as String)
                put("eventName", "member_login_phone_verification_error_impression" as String)
                put("errorMessage", errorMessage)
            }
            return mandatoryMap
        }

    data class Builder(
        private var errorMessage: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = MemberLoginPhoneVerificationErrorImpression(
            errorMessage = errorMessage,
            extra = extra
        )
    }

    companion object
}
