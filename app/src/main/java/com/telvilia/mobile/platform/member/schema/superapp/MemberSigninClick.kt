/*
 * Defines the analytics schema for a sign-in click event: a fixed id and version, a
 * caller-supplied extra map, and a mandatory map filled with constant strings. The constructor is
 * private, so instances come only from Builder.build.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

class MemberSigninClick private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "8534"

    override val version: String = "1"

    /**
     * Writes all five keys again on every read and returns the same map, so repeated reads give
     * identical contents.
     */
    override val mandatory: Map<String, Any?> get() {
        mandatoryMap["domain"] = "member"
        mandatoryMap["logCategory"] = "view"
        mandatoryMap["logType"] = "page"
        mandatoryMap["pageName"] = "login"
        mandatoryMap["eventName"] = "click_member_signin"
        return mandatoryMap
    }

    data class Builder(
        private val extra: Map<String, Any?> = mutableMapOf()
    ) {
        fun build() = MemberSigninClick(extra)
    }

    companion object
}
