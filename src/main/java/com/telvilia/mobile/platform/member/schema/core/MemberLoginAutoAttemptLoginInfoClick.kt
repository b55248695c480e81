/*
 * Models a click on the login page's auto-login info (!) button as a SchemaModel with a fixed id,
 * version and mandatory fields; the nested Builder only supplies the extra map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 로그인시 자동로그인 설정 정보(!) 버튼
 * */
class MemberLoginAutoAttemptLoginInfoClick private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "17655"
    override val version: String = "1"
    // Every read writes the five fixed keys again into the same mandatoryFields map and returns
    // that map.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        put("domain", "member")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "login")
        put("eventName", "member_login_auto_attempt_login_info_click")
    }

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = MemberLoginAutoAttemptLoginInfoClick(extra)
    }
}
