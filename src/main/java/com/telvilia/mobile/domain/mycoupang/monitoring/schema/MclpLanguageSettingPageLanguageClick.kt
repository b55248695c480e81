/*
 * Describes a click on a language entry of the language setting page as a SchemaModel. A Builder
 * collects language and systemLanguage, and build() hands them plus the Builder's extra map to the
 * private constructor. Reading mandatory refills one per-instance map with the fixed domain,
 * category, type, page and event keys and the two collected values, then returns that map.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MclpLanguageSettingPageLanguageClick private constructor(
    private val language:String?,
    private val systemLanguage:String?,
    override val extra:Map<String, @JvmSuppressWildcards Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {

  companion object

  override val id: String = "15832"

  override val version: String = "1"

  // Both language fields are fixed at construction and never change, so every read puts identical
  // values.
  override val mandatory: Map<String, Any?>
    get() {

      mandatoryMap["domain"] = "MyCoupang"
      mandatoryMap["logCategory"] = "event"
      mandatoryMap["logType"] = "click"
      mandatoryMap["pageName"] = "language_setting"
      mandatoryMap["eventName"] = "mclp_language_setting_page_language_click"
      mandatoryMap["language"] = language
      mandatoryMap["systemLanguage"] = systemLanguage

        return mandatoryMap
    }

  class Builder(
    private var language:String? = null,
    private var systemLanguage:String? = null,
    private val extra:Map<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {

    fun setLanguage(language:String?): Builder {

        this.language = language
        return this
    }

    fun setSystemLanguage(systemLanguage:String?): Builder {

        this.systemLanguage = systemLanguage
        return this
    }

    fun build(): MclpLanguageSettingPageLanguageClick {

        return MclpLanguageSettingPageLanguageClick(
            language = language,
            systemLanguage = systemLanguage,
            extra = extra
        )
    }

    // Equality compares field values, not identity. Two Builders holding the same language, the
    // same systemLanguage and equal extra maps compare equal and hash alike.
    override fun equals(other:Any?):Boolean {

            if (this === other) return true
        if (other !is Builder) return false

        return this.language == other.language &&
    this.systemLanguage == other.systemLanguage &&
    this.extra == other.extra
    }

    override fun hashCode():Int {

    var result = language.hashCode()

    result = 31 * result + systemLanguage.hashCode()

    result = 31 * result + extra.hashCode()

    return result
            }

    override fun toString():String {
        return "Builder(language=$language, systemLanguage=$systemLanguage, extra=$extra)"
    }
    }
}
