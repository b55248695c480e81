/*
 * Describes the start of card OCR as a page-view log record read through SchemaModel, with schema
 * id 20600 and version 2. A Builder collects the values through either its full constructor or the
 * secondary one that takes only the eight values without defaults. The builder may then be
 * adjusted with setEventName and setCameraAuth, and build turns it into a record. On each read,
 * the mandatory getter writes four constants plus every stored value into one map and returns it.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrResult

class CpOcrStart private constructor(
  private val eventName: String?,
  private val appCardTitle: String?,
  private val legacyPaymentLinkUrl: String?,
  private val legacyPaymentLinkTitle: String?,
  private val familyType: String?,
  private val financeName: String?,
  private val rpayFunnelId: String?,
  private val sourceType: String?,
  private val cameraAuth: String?,
  private val isRocketPayMember: Boolean?,
  private val orderId: String?,
  private val checkoutId: String?,
  private val extraFields: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null },
) : SchemaModel {
  private val schemaId: String = "20600"

  private val schemaVersion: String = "2"

  override val extra: Map<String, Any?>
    get() = extraFields

  override val id: String
    get() = schemaId

  override val mandatory: Map<String, Any?>
    get() {
      // The first four entries are the same for every record. The rest copy the stored values, so
      // an unset field appears as a key mapped to null.
      mandatoryFields["domain"] = "coupay"
      mandatoryFields["logCategory"] = "view"
      mandatoryFields["logType"] = "page"
      mandatoryFields["pageName"] = "cp_ocr"
      mandatoryFields["eventName"] = eventName
      mandatoryFields["appCardTitle"] = appCardTitle
      mandatoryFields["legacyPaymentLinkUrl"] = legacyPaymentLinkUrl
      mandatoryFields["legacyPaymentLinkTitle"] = legacyPaymentLinkTitle
      mandatoryFields["familyType"] = familyType
      mandatoryFields["financeName"] = financeName
      mandatoryFields["rpayFunnelId"] = rpayFunnelId
      mandatoryFields["sourceType"] = sourceType
      mandatoryFields["cameraAuth"] = cameraAuth
      // Stays a Boolean in the map, unlike the other fields here, which are all strings.
      mandatoryFields["isRocketPayMember"] = isRocketPayMember
      mandatoryFields["orderId"] = orderId
      mandatoryFields["checkoutId"] = checkoutId
      return mandatoryFields
    }

  override val version: String
    get() = schemaVersion

  // Of the optional fields, only eventName and cameraAuth have setters. legacyPaymentLinkUrl and
  // legacyPaymentLinkTitle can be given only through this primary constructor.
  data class Builder(
    private var eventName: String? = null,
    private var appCardTitle: String?,
    private var legacyPaymentLinkUrl: String? = null,
    private var legacyPaymentLinkTitle: String? = null,
    private var familyType: String?,
    private var financeName: String?,
    private var rpayFunnelId: String?,
    private var sourceType: String?,
    private var cameraAuth: RocketPayCardOcrResult.CameraAuth? = null,
    private var isRocketPayMember: Boolean?,
    private var orderId: String?,
    private var checkoutId: String?,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null },
    private var ignoredField: Boolean? = null,
  ) {
    // Fixes all four optional fields to null, so a builder can be created from the eight required
    // values alone, passed in positional order.
    constructor(
      appCardTitle: String?,
      familyType: String?,
      financeName: String?,
      rpayFunnelId: String?,
      sourceType: String?,
      isRocketPayMember: Boolean?,
      orderId: String?,
      checkoutId: String?,
    ) : this(
      eventName = null,
      appCardTitle = appCardTitle,
      legacyPaymentLinkUrl = null,
      legacyPaymentLinkTitle = null,
      familyType = familyType,
      financeName = financeName,
      rpayFunnelId = rpayFunnelId,
      sourceType = sourceType,
      cameraAuth = null,
      isRocketPayMember = isRocketPayMember,
      orderId = orderId,
      checkoutId = checkoutId,
    )

    // cameraAuth is reduced to its value here, so the record holds that value, or null when none
    // was set. extra is handed over as the builder's own map instance, not a copy.
    fun build(): CpOcrStart =
      CpOcrStart(
        eventName = eventName,
        appCardTitle = appCardTitle,
        legacyPaymentLinkUrl = legacyPaymentLinkUrl,
        legacyPaymentLinkTitle = legacyPaymentLinkTitle,
        familyType = familyType,
        financeName = financeName,
        rpayFunnelId = rpayFunnelId,
        sourceType = sourceType,
        cameraAuth = cameraAuth?.value,
        isRocketPayMember = isRocketPayMember,
        orderId = orderId,
        checkoutId = checkoutId,
        extraFields = extra,
      )

    // Returns the same builder so calls can be chained before build.
    fun setCameraAuth(cameraAuth: RocketPayCardOcrResult.CameraAuth?): Builder {
      this.cameraAuth = cameraAuth
      return this
    }

    fun setEventName(eventName: String?): Builder {
      this.eventName = eventName
      return this
    }
  }

  companion object
}
