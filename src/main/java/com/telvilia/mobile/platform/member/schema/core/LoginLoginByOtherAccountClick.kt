/*
 * Describes the click event with id 14008 and version 2, whose domain and event name are fixed in
 * the mandatory getter. The Builder takes a PageName choice and an optional login visit key, page
 * location and asisLoginBy. It has no setters, so these values come only from its constructor
 * arguments, and build() turns the enum into its string.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class LoginLoginByOtherAccountClick private constructor(
  private val pageName: String?,
  private val loginVisitKey: String?,
  private val pageLocation: String?,
  private val asisLoginBy: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "14008"

  override val version: String = "2"

  override val mandatory: MutableMap<String, Any?>
    get() = mandatoryFields.apply {
      put("domain", "member")
      put("logCategory", "event")
      put("logType", "click")
      put("pageName", pageName)
      put("eventName", "login_login_by_other_account_click")
      put("loginVisitKey", loginVisitKey)
      put("pageLocation", pageLocation)
      put("asisLoginBy", asisLoginBy)
    }

  data class Builder(
    private var pageName: PageName?,
    private var loginVisitKey: String? = null,
    private var pageLocation: String? = null,
    private var asisLoginBy: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null
  ) {
    // pageName?.value maps the enum to its lowercase string, so SDP becomes "sdp"; a null choice
    // gives a null pageName entry in mandatory.
    fun build() = LoginLoginByOtherAccountClick(
      pageName = pageName?.value, 
      loginVisitKey = loginVisitKey, 
      pageLocation = pageLocation, 
      asisLoginBy = asisLoginBy, 
      extra = extra
    )
  }

  enum class PageName(
    val value: String
  ) {
    HOME("home"),
    SDP("sdp"),
    LOGIN("login"),
    MLSDP("mlsdp"),
    MCLP("mclp")
  }
}
