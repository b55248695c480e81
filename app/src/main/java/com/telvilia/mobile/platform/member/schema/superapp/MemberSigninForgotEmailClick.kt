/*
 * Defines the analytics schema for tapping forgot-email on sign-in: a fixed id and version, the
 * extra map from Builder, and a mandatory map of constant fields. The map is filled when mandatory
 * is read, not when the object is built.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

class MemberSigninForgotEmailClick private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "8582"

    override val version: String = "1"

    /**
     * Each read overwrites the same keys with the same constants, so reading twice changes
     * nothing.
     */
    override val mandatory: Map<String, Any?> get() {
        mandatoryMap["domain"] = "member"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "member"
        mandatoryMap["eventName"] = "click_member_signin_forgot_email"
        return mandatoryMap
    }

    data class Builder(
        private val extra: Map<String, Any?> = mutableMapOf()
    ) {
        fun build() = MemberSigninForgotEmailClick(extra)
    }

    companion object
}
