/*
 * Describes a marketing splash popup impression on the home page, where every mandatory value is
 * fixed except popupReason.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @property popupReason 팝업 노출 사유
 */
class MarketingSplashPopupHomepage : SchemaModel {
  private var popupReason: String? = null
  override lateinit var extra: MutableMap<String, Any?>
  private lateinit var mandatoryFields: MutableMap<String, Any?>
  override lateinit var id: String
  override lateinit var version: String

  /**
   * Writes five constant entries plus popupReason into mandatoryFields on each read. A null
   * popupReason is stored as a null entry rather than left out of the map.
   */
  override val mandatory: Map<String, Any?>
    get() {
      mandatoryFields["domain"] = "home"
      mandatoryFields["logCategory"] = "impression"
      mandatoryFields["logType"] = "impression"
      mandatoryFields["pageName"] = "home"
      mandatoryFields["eventName"] = "impression_marketing_splash_popup"
      mandatoryFields["popupReason"] = popupReason
      return mandatoryFields
    }

  data class Builder constructor(
    private var popupReason: String? = null,
    private var extra: MutableMap<String, Any?>
  )

  companion object
}
