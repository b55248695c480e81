/*
 * Describes the click event with id 14007 and version 2, which records the selected account and
 * page location. The Builder holds a PageName choice and an optional visit key, selected account
 * and page location. build() converts the enum to its string, and the mandatory getter adds the
 * fixed member domain, event category, click type and event name.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class LoginRemoveSavedAccountClick private constructor(
  private val pageName: String?,
  private val loginVisitKey: String?,
  private val selectedAccount: String?,
  private val pageLocation: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "14007"

  override val version: String = "2"

  override val mandatory: MutableMap<String, Any?>
    get() = mandatoryFields.apply {
      put("domain", "member")
      put("logCategory", "event")
      put("logType", "click")
      put("pageName", pageName)
      put("eventName", "login_remove_saved_account_click")
      put("loginVisitKey", loginVisitKey)
      put("selectedAccount", selectedAccount)
      put("pageLocation", pageLocation)
    }

  data class Builder(
    private var pageName: PageName?,
    private var loginVisitKey: String? = null,
    private var selectedAccount: String? = null,
    private var pageLocation: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null
  ) {
    fun build() = LoginRemoveSavedAccountClick(
      pageName = pageName?.value, 
      loginVisitKey = loginVisitKey, 
      selectedAccount = selectedAccount, 
      pageLocation = pageLocation, 
      extra = extra
    )
  }

  // Lists the same five pages as the PageName enum in LoginLoginByOtherAccountClick but in a
  // different order, so their ordinals differ even where the value strings match.
  enum class PageName(
    val value: String
  ) {
    HOME("home"),
    SDP("sdp"),
    MLSDP("mlsdp"),
    MCLP("mclp"),
    LOGIN("login")
  }
}
