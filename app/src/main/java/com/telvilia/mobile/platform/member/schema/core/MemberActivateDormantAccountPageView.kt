/*
 * Models the dormant-account activation page view as a SchemaModel; the private constructor leaves
 * the nested Builder's build as the only way to create it, and build passes the builder's
 * eventName and extra map through.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 휴면계정 활성화 PV
 * */
class MemberActivateDormantAccountPageView private constructor(
    private val eventName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "10641"
    override val version: String = "1"
    // Each read puts these keys into the same mandatoryFields map and returns that map, so
    // repeated reads overwrite values instead of adding entries.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        put("domain", "member")
        put("logCategory", "view")
        put("logType", "page")
        put("pageName", "member_activate_dormant_account") // 휴면계정 활성화
        put("eventName", eventName)
    }

    data class Builder(
        private var eventName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = MemberActivateDormantAccountPageView(eventName, extra)
    }
}
