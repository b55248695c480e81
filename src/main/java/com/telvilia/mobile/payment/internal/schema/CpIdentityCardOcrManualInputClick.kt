/*
 * Builds one logging schema event, id 12337, version 1, for a manual input click on the identity
 * card OCR page, with logType "page" and no errortype. Callers must go through Builder.build,
 * since the constructor is private.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class CpIdentityCardOcrManualInputClick private constructor(
  private val familyType: String?,
  private val inflow: String?,
  private val funnelId: String?,
  private val trigger: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
  override val id: String
    get() = "12337"
  override val version: String
    get() = "1"
  // Returns the backing mutable map after writing its nine keys, which gives the same contents on
  // every read because all fields are fixed vals.
  override val mandatory: Map<String, Any?>
    get() = mandatoryFields.apply {
        put("domain", "coupay")
        put("logCategory", "view")
        put("logType", "page")
        put("pageName", "cp_identity_card_ocr_page")
        put("eventName", "cp_identity_card_ocr_manual_input_click")
        put("familyType", familyType)
        put("inflow", inflow)
        put("funnelId", funnelId)
        put("trigger", trigger)
    }

  // The four tracking fields have no defaults and must be given; the extra map is shared with the
  // built model, not copied.
  data class Builder(
    var familyType: String?,
    var inflow: String?,
    var funnelId: String?,
    var trigger: String?,
    val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var `ignoredField`: Boolean? = null,
  ) {
    fun build() = CpIdentityCardOcrManualInputClick(
        familyType = familyType,
        inflow = inflow,
        funnelId = funnelId,
        trigger = trigger,
        extra = extra,
    )
  }

  companion object
}
