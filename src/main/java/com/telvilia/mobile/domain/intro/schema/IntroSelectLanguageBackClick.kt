/*
 * Log record for a back click on the intro language picker, carrying the selected language;
 * reading mandatory refills the fixed routing fields and that language into its map.
 */
package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

@OptIn(
  InternalSchemaBuilder::class
)
class IntroSelectLanguageBackClick private constructor(
  private val selectedLanguage: String?,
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
      put("eventName", "click_intro_select_language_back")
      // A null selectedLanguage is still written, as a key mapped to null.
      put("selectedLanguage", selectedLanguage)
    }

  override val id: String = "8427"

  override val version: String = "1"

  data class Builder(
    var selectedLanguage: String? = null,
    val extra: MutableMap<String, Any?> = mutableMapOf()
  )

  companion object
}
