/*
 * Describes a push guide reject click record. Unlike the accept click, domain and eventGroup are
 * fixed to home and eventName is click_push_guide_reject, so only pageName, isInstall, purpose,
 * popupReason and isMarketing vary per instance.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @property pageName 페이지 명
 * @property isInstall 설치 여부
 * @property purpose 목적
 * @property popupReason 팝업 노출 사유
 */
class HomePushGuideRejectClick : SchemaModel {
  private var pageName: String? = null
  private var isInstall: String? = null
  private var purpose: String? = null
  private var popupReason: String? = null
  private var isMarketing: Boolean? = null
  override lateinit var extra: MutableMap<String, Any?>
  private lateinit var mandatoryFields: MutableMap<String, Any?>
  override lateinit var id: String
  override lateinit var version: String

  /**
   * Writes the same ten keys as the accept click's getter, so both records carry the same columns.
   * Only the fixed values and the source of domain and eventGroup differ.
   */
  override val mandatory: Map<String, Any?>
    get() {
      mandatoryFields["domain"] = "home"
      mandatoryFields["logCategory"] = "event"
      mandatoryFields["logType"] = "click"
      mandatoryFields["pageName"] = pageName
      mandatoryFields["eventName"] = "click_push_guide_reject"
      mandatoryFields["isInstall"] = isInstall
      mandatoryFields["eventGroup"] = "home"
      mandatoryFields["purpose"] = purpose
      mandatoryFields["popupReason"] = popupReason
      mandatoryFields["isMarketing"] = isMarketing
      return mandatoryFields
    }

  /**
   * Mirrors the five varying fields with null defaults; extra has no default and must be supplied
   * by the caller.
   */
  data class Builder constructor(
    private var pageName: String? = null,
    private var isInstall: String? = null,
    private var purpose: String? = null,
    private var popupReason: String? = null,
    private var isMarketing: Boolean? = null,
    private var extra: MutableMap<String, Any?>
  )

  companion object
}
