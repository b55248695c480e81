/*
 * Models a click in the dormant-account activation popup as a SchemaModel, created only through
 * the nested Builder; the caller sets eventName on the builder, and build passes it and the extra
 * map to the private constructor.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 휴면계정 활성화 팝업 팝업 클릭
 * */
class MemberActivateDormantPopupClick private constructor(
    private val eventName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "10644"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        put("domain", "member")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "member_activate_dormant_account")
        put("eventName", eventName)
    }

    data class Builder(
        private var eventName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Returns the builder itself for chaining; if it is never called, eventName stays null and
        // mandatory then stores that key with a null value.
        fun setEventName(eventName: String) = apply { this.eventName = eventName }

        fun build() = MemberActivateDormantPopupClick(eventName, extra)
    }
}
