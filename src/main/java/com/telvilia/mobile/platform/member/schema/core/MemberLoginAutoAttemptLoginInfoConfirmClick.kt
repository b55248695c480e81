/*
 * Models a click on the confirm button of the auto-login info popup on the login page as a
 * SchemaModel; all mandatory fields are fixed, and the nested Builder only passes the extra map to
 * the private constructor.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 로그인시 자동로그인 설정 팝업 확인 버튼
 * */
class MemberLoginAutoAttemptLoginInfoConfirmClick private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "17657"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        put("domain", "member")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "login")
        put("eventName", "member_login_auto_attempt_login_info_confirm_click")
    }

    // As a data class, two builders are equal when their extra maps are equal.
    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = MemberLoginAutoAttemptLoginInfoConfirmClick(extra)
    }
}
