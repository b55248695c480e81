/*
 * Builds a click log event with schema id 20634 and version 1. The builder hands only extra to the
 * private constructor. The mandatory getter writes fixed domain, category, type, page and
 * event-name values into the backing map each time it is read.
 */
package com.telvilia.mobile.platform.member.authbridge.weblog.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Sign up SDK | 이미 가입된 이메일 에러 Pop up click
 */
class ExistingEmailSignUpErrorPopUpClick private constructor(
    override val extra: Map<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id = "20634"

    override val version = "1"

    // Each read puts the same five values into the same map again, so any edit a caller makes to
    // these keys is overwritten.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() = field.apply {
            put("domain", "member")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "signup")
            put("eventName", "existing_email_sign_up_error_pop_up_click")
        }

    data class Builder(
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun build() = ExistingEmailSignUpErrorPopUpClick(
            extra = extra
        )
    }

    companion object
}
