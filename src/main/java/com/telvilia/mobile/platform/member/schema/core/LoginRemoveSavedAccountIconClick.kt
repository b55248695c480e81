/*
 * Describes the click event with id 17088 and version 1, whose pageName is fixed to "login". Only
 * loginVisitKey and selectedAccount vary; the Builder takes both as optional constructor
 * arguments, along with an extra map, and build() passes them on.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class LoginRemoveSavedAccountIconClick private constructor(
  private val loginVisitKey: String?,
  private val selectedAccount: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "17088"

  override val version: String = "1"

  // Each read rewrites these entries in the single backing map and returns it, and withDefault
  // makes getValue return null for missing keys instead of throwing.
  override val mandatory: MutableMap<String, Any?>
    get() = mandatoryFields.apply {
      put("domain", "member")
      put("logCategory", "event")
      put("logType", "click")
      put("pageName", "login")
      put("eventName", "login_remove_saved_account_icon_click")
      put("loginVisitKey", loginVisitKey)
      put("selectedAccount", selectedAccount)
    }

  data class Builder(
    private var loginVisitKey: String? = null,
    private var selectedAccount: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {
    fun build() = LoginRemoveSavedAccountIconClick(
      loginVisitKey = loginVisitKey, 
      selectedAccount = selectedAccount, 
      extra = extra
    )
  }
}
