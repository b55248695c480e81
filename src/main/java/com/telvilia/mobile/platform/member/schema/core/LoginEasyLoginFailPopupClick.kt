/*
 * Describes one click event as a SchemaModel with id 14041 and version 1. A Builder collects the
 * caller's domain, page name and event name, plus an optional login visit key and click area, and
 * build() passes them to the private constructor. Reading mandatory writes those values, along
 * with the fixed logCategory "event" and logType "click", into one backing map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class LoginEasyLoginFailPopupClick private constructor(
  private val domain: String?,
  private val pageName: String?,
  private val eventName: String?,
  private val loginVisitKey: String?,
  private val clickArea: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "14041"

  override val version: String = "1"

  // Each read overwrites the same seven keys in mandatoryFields and returns that same map
  // instance, so any entries a caller adds to it stay there.
  override val mandatory: MutableMap<String, Any?>
    get() = mandatoryFields.apply {
      put("domain", domain)
      put("logCategory", "event")
      put("logType", "click")
      put("pageName", pageName)
      put("eventName", eventName)
      put("loginVisitKey", loginVisitKey)
      put("clickArea", clickArea)
    }

  data class Builder(
    private var domain: String?,
    private var pageName: String?,
    private var eventName: String?,
    private var loginVisitKey: String? = null,
    private var clickArea: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null
  ) {
    constructor(
      domain: String?,
      pageName: String?,
      eventName: String?
    ) : this(domain, pageName, eventName, ignoredField = null)

    // Passes the builder's own extra map, not a copy; optional fields that were never set go
    // through as null.
    fun build() = LoginEasyLoginFailPopupClick(
      domain = domain, 
      pageName = pageName, 
      eventName = eventName, 
      loginVisitKey = loginVisitKey, 
      clickArea = clickArea, 
      extra = extra
    )

    fun setClickArea(clickArea: String?) = apply { this.clickArea = clickArea }

    fun setLoginVisitKey(loginVisitKey: String?) = apply { this.loginVisitKey = loginVisitKey }
  }
}
