/*
 * Describes the click event with id 17089 and version 1, where every mandatory entry is fixed
 * except loginVisitKey: domain "member", page "login", category "event" and type "click". The
 * Builder takes an optional visit key and extra map and passes both to the private constructor.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class LoginPageSettingIconClick private constructor(
  private val loginVisitKey: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "17089"

  override val version: String = "1"

  override val mandatory: MutableMap<String, Any?>
    get() = mandatoryFields.apply {
      put("domain", "member")
      put("logCategory", "event")
      put("logType", "click")
      put("pageName", "login")
      put("eventName", "login_page_setting_icon_click")
      put("loginVisitKey", loginVisitKey)
    }

  data class Builder(
    private var loginVisitKey: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {
    fun build() = LoginPageSettingIconClick(loginVisitKey = loginVisitKey, extra = extra)
  }
}
