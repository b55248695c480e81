/*
 * Log record for the impression of the intro language picker; it has no fields of its own, so
 * mandatory holds only the five fixed entries and extra carries anything else.
 */
package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

@OptIn(
  InternalSchemaBuilder::class
)
class IntroSelectLanguageImpression private constructor(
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
      put("eventName", "impression_intro_select_language")
    }

  override val id: String = "8425"

  override val version: String = "1"

  data class Builder(
    val extra: MutableMap<String, Any?> = mutableMapOf()
  ) {
    /**
     * build() passes the builder's extra map itself, not a copy, so the builder and the model
     * share it.
     */
    fun build(): IntroSelectLanguageImpression = IntroSelectLanguageImpression(
        
      extra = extra)
  }

  companion object
}
