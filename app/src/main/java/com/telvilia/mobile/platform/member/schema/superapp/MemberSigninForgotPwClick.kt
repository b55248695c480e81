/*
 * Defines the analytics schema for tapping forgot-password on sign-in. The private constructor
 * leaves Builder as the only entry point, and every mandatory value is a constant written into a
 * map the instance keeps.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

class MemberSigninForgotPwClick private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "8583"

    override val version: String = "1"

    override val mandatory: Map<String, Any?> get() {
        mandatoryMap["domain"] = "member"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "member"
        mandatoryMap["eventName"] = "click_member_signin_forgot_pw"
        return mandatoryMap
    }

    /**
     * Builder takes extra only as a constructor argument and hands that same map reference to the
     * schema; with no argument it is an empty map.
     */
    data class Builder(
        private val extra: Map<String, Any?> = mutableMapOf()
    ) {
        fun build() = MemberSigninForgotPwClick(extra)
    }

    companion object
}
