/*
 * Models the dormant-account activation popup impression as a SchemaModel whose mandatory fields,
 * eventName included, are all fixed; the nested Builder only forwards the extra map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 휴면계정 활성화 팝업
 * */
class MemberActivateDormantPopupImpression private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "10643"
    override val version: String = "1"
    // The getter refills the same map on every read, overwriting the five fixed keys, so callers
    // always get one shared map instance.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        put("domain", "member")
        put("logCategory", "impression")
        put("logType", "impression")
        put("pageName", "member_activate_dormant_account")
        put("eventName", "activate_dormant_popup_impression")
    }

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = MemberActivateDormantPopupImpression(extra)
    }
}
