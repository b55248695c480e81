/*
 * Log record for the OK click on the intro language picker. The Builder takes the chosen language
 * and extras, and build() creates the model. Each read of mandatory rewrites the fixed fields plus
 * selectedLanguage into the model's own map.
 */
package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

@OptIn(
  InternalSchemaBuilder::class
)
class IntroSelectLanguageOkClick private constructor(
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
      put("eventName", "click_intro_select_language_ok")
      put("selectedLanguage", selectedLanguage)
    }

  override val id: String = "8426"

  override val version: String = "1"

  data class Builder(
    var selectedLanguage: String? = null,
    val extra: MutableMap<String, Any?> = mutableMapOf()
  ) {
    /**
     * Takes a non-null language and returns the builder for chaining; setting it back to null
     * needs direct assignment to the property.
     */
    fun setSelectedLanguage(selectedLanguage: String) = this.apply {
      this.selectedLanguage = selectedLanguage
    }

    
    fun build(): IntroSelectLanguageOkClick = IntroSelectLanguageOkClick(
        selectedLanguage = selectedLanguage,
      extra = extra)
  }

  companion object
}
