/*
 * Builds an impression log event with schema id 20633 and version 1. The builder hands only extra
 * to the private constructor. Reading mandatory writes fixed domain, category, type, page and
 * event-name values into the backing map before returning it.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Sign up SDK | 이미 가입된 이메일 에러 Pop up impression
 */
class ExistingEmailSignUpErrorPopUpImpression private constructor(
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "20633"

    override val version = "1"

    // Here logCategory and logType are both "impression". Every read rewrites these five keys in
    // the same map, so the values a caller sees are always these.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
            put("domain", "member")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "signup")
            put("eventName", "existing_email_sign_up_error_pop_up_impression")
        }

    data class Builder(
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun build() = ExistingEmailSignUpErrorPopUpImpression(
            extra = extra
        )
    }

    companion object
}
