/*
 * Describes a push guide accept click record whose mandatory map fixes logCategory to event,
 * logType to click and eventName to click_push_guide_accept. Every other entry is copied from the
 * instance's nullable properties under the same names.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @property domain 도메인
 * @property pageName 페이지 명
 * @property isInstall 설치 여부
 * @property eventGroup 이벤트 그룹
 * @property purpose 목적
 * @property popupReason 팝업 노출 사유
 */
class HomePushGuideAcceptClick : SchemaModel {
  private var domain: String? = null
  private var pageName: String? = null
  private var isInstall: String? = null
  private var eventGroup: String? = null
  private var purpose: String? = null
  private var popupReason: String? = null
  /**
   * isMarketing is a Boolean, so its map entry is true, false or null rather than a String like
   * the other fields.
   */
  private var isMarketing: Boolean? = null
  override lateinit var extra: MutableMap<String, Any?>
  private lateinit var mandatoryFields: MutableMap<String, Any?>
  override lateinit var id: String
  override lateinit var version: String

  /**
   * Writes the fixed values and the current property values into mandatoryFields on every read,
   * overwriting earlier entries under the same keys, and returns that same map.
   */
  override val mandatory: Map<String, Any?>
    get() {
      mandatoryFields["domain"] = domain
      mandatoryFields["logCategory"] = "event"
      mandatoryFields["logType"] = "click"
      mandatoryFields["pageName"] = pageName
      mandatoryFields["eventName"] = "click_push_guide_accept"
      mandatoryFields["isInstall"] = isInstall
      mandatoryFields["eventGroup"] = eventGroup
      mandatoryFields["purpose"] = purpose
      mandatoryFields["popupReason"] = popupReason
      mandatoryFields["isMarketing"] = isMarketing
      return mandatoryFields
    }

  /**
   * Holds the same fields as the outer class, each defaulting to null except extra, which has no
   * default and must be passed in. As a data class it gets equals, hashCode, toString and copy
   * from these parameters.
   */
  data class Builder constructor(
    private var domain: String? = null,
    private var pageName: String? = null,
    private var isInstall: String? = null,
    private var eventGroup: String? = null,
    private var purpose: String? = null,
    private var popupReason: String? = null,
    private var isMarketing: Boolean? = null,
    private var extra: MutableMap<String, Any?>
  )

  companion object
}
