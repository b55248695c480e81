/*
 * Log record for the OK click on the intro region picker, carrying the chosen region; its Builder
 * holds selectedRegion and extras as plain properties with no setter methods.
 */
package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

@OptIn(
  InternalSchemaBuilder::class
)
class IntroSelectRegionOkClick private constructor(
  private val selectedRegion: String?,
  override val extra: MutableMap<String, Any?>,
  mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
  // The fixed log fields are written into the map on every read
  override val mandatory: MutableMap<String, Any?> = mandatory
    get() = field.apply {
      put("domain", "intro")
      put("logCategory", "event")
      put("logType", "click")
      put("pageName", "intro")
      put("eventName", "click_intro_select_region_ok")
      // Written on every read even when null, so after any read the key is present in mandatory.
      put("selectedRegion", selectedRegion)
    }

  override val id: String = "8431"

  override val version: String = "1"

  data class Builder(
    var selectedRegion: String? = null,
    val extra: MutableMap<String, Any?> = mutableMapOf()
  )

  companion object
}
