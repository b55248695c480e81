/*
 * Builds one logging schema event, id 12339, version 1, for the error modal on the identity card
 * OCR page. The constructor is private, so callers fill a Builder and call build. The event's id,
 * version, mandatory and extra are exposed through SchemaModel.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class CpIdentityCardOcrErrorModal private constructor(
  private val familyType: String?,
  private val inflow: String?,
  private val funnelId: String?,
  private val trigger: String?,
  private val errortype: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
  override val id: String
    get() = "12339"
  override val version: String
    get() = "1"
  // Each read puts the same ten keys into one shared map and returns that map itself, so repeated
  // reads overwrite entries instead of adding new ones.
  override val mandatory: Map<String, Any?>
    get() = mandatoryFields.apply {
        put("domain", "coupay")
        put("logCategory", "view")
        put("logType", "modal")
        put("pageName", "cp_identity_card_ocr_page")
        put("eventName", "cp_identity_card_ocr_error_modal")
        put("familyType", familyType)
        put("inflow", inflow)
        put("funnelId", funnelId)
        put("trigger", trigger)
        put("errortype", errortype)
    }

  // build hands over this extra map itself, so entries added after build still show up in the
  // model; an unset errortype is logged as null.
  data class Builder(
    var familyType: String?,
    var inflow: String?,
    var funnelId: String?,
    var trigger: String?,
    var errortype: String? = null,
    val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var `ignoredField`: Boolean? = null,
  ) {
    fun build() = CpIdentityCardOcrErrorModal(
        familyType = familyType,
        inflow = inflow,
        funnelId = funnelId,
        trigger = trigger,
        errortype = errortype,
        extra = extra,
    )
  }

  companion object
}
