/*
 * Defines the analytics schema for tapping sign-up from sign-in. Builder supplies only extra; the
 * mandatory fields come from constants written into a private map each time mandatory is read.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

class MemberSigninSignupClick private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "8584"

    override val version: String = "1"

    /**
     * Returns the instance's own mutable map rather than a fresh one on each call.
     */
    override val mandatory: Map<String, Any?> get() {
        mandatoryMap["domain"] = "member"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "member"
        mandatoryMap["eventName"] = "click_member_signin_signup"
        return mandatoryMap
    }

    data class Builder(
        private val extra: Map<String, Any?> = mutableMapOf()
    ) {
        fun build() = MemberSigninSignupClick(extra)
    }

    companion object
}
