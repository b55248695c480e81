/*
 * Log record for the user's intro preferences (language, timezone and region), logged as a system
 * debug entry. The Builder gathers them and build() creates the model. Every read of mandatory
 * rewrites the fixed fields and the three values into one map.
 */
package com.telvilia.mobile.domain.intro.schema

import com.telvilia.mobile.logger.SchemaModel

@OptIn(
  InternalSchemaBuilder::class
)
class IntroUserPreferences private constructor(
  private val language: String?,
  private val timezone: String?,
  private val region: String?,
  override val extra: MutableMap<String, Any?>,
  mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
  // The fixed log fields are written into the map on every read
  override val mandatory: MutableMap<String, Any?> = mandatory
    get() = field.apply {
      put("domain", "intro")
      put("logCategory", "system")
      put("logType", "debug")
      put("pageName", "intro")
      put("eventName", "intro_user_preferences")
      put("language", language)
      put("timezone", timezone)
      put("region", region)
    }

  override val id: String = "9201"

  override val version: String = "1"

  data class Builder(
    var language: String? = null,
    var timezone: String? = null,
    var region: String? = null,
    val extra: MutableMap<String, Any?> = mutableMapOf()
  ) {
    /**
     * Unlike the other builders here, these setters accept null, so a value can be cleared through
     * the chain; region has no setter and is set by assigning the property.
     */
    fun setLanguage(language: String?) = this.apply {
      this.language = language
    }

    fun setTimezone(timezone: String?) = this.apply {
      this.timezone = timezone
    }

    
    fun build(): IntroUserPreferences = IntroUserPreferences(
        language = language,
         timezone = timezone,
         region = region,
      extra = extra)
  }

  companion object
}
