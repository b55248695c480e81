/*
 * Log record for the impression of the intro region picker; it carries no values of its own, so
 * reading mandatory yields only the fixed entries, and any further data goes through extra.
 */
package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

@OptIn(
  InternalSchemaBuilder::class
)
class IntroSelectRegionImpression private constructor(
  override val extra: MutableMap<String, Any?>,
  mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
  // The fixed log fields are written into the map on every read
  override val mandatory: MutableMap<String, Any?> = mandatory
    get() = field.apply {
      put("domain", "intro")
      put("logCategory", "impression")
      put("logType", "impression")
      put("pageName", "intro")
      put("eventName", "impression_intro_select_region")
    }

  /**
   * Fixed identifier and schema version, the same for every instance.
   */
  override val id: String = "8430"

  override val version: String = "1"

  data class Builder(
    
    val extra: MutableMap<String, Any?> = mutableMapOf()
  )

  companion object
}
