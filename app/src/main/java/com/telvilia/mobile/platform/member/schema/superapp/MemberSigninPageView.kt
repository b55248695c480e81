/*
 * Defines the analytics schema for the sign-in page view, with a constant id and version and a
 * mandatory map whose five values are fixed strings. Callers add their own fields through the
 * extra map given to Builder.
 */
package com.telvilia.mobile.platform.member.schema.superapp

import com.telvilia.mobile.logger.SchemaModel

class MemberSigninPageView private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "8533"

    override val version: String = "1"

    /**
     * Reuses one stored map, so any caller that kept an earlier result sees the same object.
     */
    override val mandatory: Map<String, Any?> get() {
        mandatoryMap["domain"] = "member"
        mandatoryMap["logCategory"] = "view"
        mandatoryMap["logType"] = "page"
        mandatoryMap["pageName"] = "login"
        mandatoryMap["eventName"] = "page_view_member_signin"
        return mandatoryMap
    }

    data class Builder(
        private val extra: Map<String, Any?> = mutableMapOf()
    ) {
        fun build() = MemberSigninPageView(extra)
    }

    companion object
}
