/*
 * Models the impression of the auto-login info popup on the login page as a SchemaModel, logged
 * with the impression category and type; the nested Builder only forwards the extra map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 로그인시 자동로그인 설정 정보 팝업
 * */
class MemberLoginAutoAttemptLoginInfoPopup private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "17656"
    override val version: String = "1"
    // withDefault makes getValue return null for keys missing from this map; the getter itself
    // rewrites the five fixed keys on each read.
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        put("domain", "member")
        put("logCategory", "impression")
        put("logType", "impression")
        put("pageName", "login")
        put("eventName", "member_login_auto_attempt_login_info_popup")
    }

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build() = MemberLoginAutoAttemptLoginInfoPopup(extra)
    }
}
