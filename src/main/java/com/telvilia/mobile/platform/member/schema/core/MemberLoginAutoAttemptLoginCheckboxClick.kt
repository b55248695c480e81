/*
 * Models a click on the login page's auto-login checkbox as a SchemaModel; the builder's
 * registerAutoLogin value goes to the private constructor and is reported under its own key next
 * to the fixed fields.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * 로그인시 자동로그인 설정 체크박스
 * */
class MemberLoginAutoAttemptLoginCheckboxClick private constructor(
    private val registerAutoLogin: Boolean?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "17654"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?> get() = mandatoryFields.apply {
        put("domain", "member")
        put("logCategory", "event")
        put("logType", "click")
        put("pageName", "login")
        put("eventName", "member_login_auto_attempt_login_checkbox_click")
        // Stored as given, so an unset or null builder value still appears as a key with a null
        // value.
        put("registerAutoLogin", registerAutoLogin)
    }

    data class Builder(
        private var registerAutoLogin: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Accepts null as well as true or false, and returns the builder for chaining.
        fun setRegisterAutoLogin(registerAutoLogin: Boolean?) = apply { this.registerAutoLogin = registerAutoLogin }

        fun build() = MemberLoginAutoAttemptLoginCheckboxClick(registerAutoLogin, extra)
    }
}
