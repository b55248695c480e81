/*
 * Describes a page view of the language setting page as a SchemaModel, logged under the view
 * category with type page. A Builder holds eventName, language and systemLanguage, and build()
 * passes them with the Builder's extra map to the private constructor. Unlike the fixed event
 * names in the click schemas, the eventName key here is copied from the eventName field on each
 * read of mandatory.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class MclpLanguageSettingPageView private constructor(
    private val eventName:String?,
    private val language:String?,
    private val systemLanguage:String?,
    override val extra:Map<String, @JvmSuppressWildcards Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {

  companion object

  override val id: String = "15831"

  override val version: String = "1"

  override val mandatory: Map<String, Any?>
    get() {

      mandatoryMap["domain"] = "MyCoupang"
      mandatoryMap["logCategory"] = "view"
      mandatoryMap["logType"] = "page"
      mandatoryMap["pageName"] = "language_setting"
      // Builder has no setter for eventName, so this is null unless it was given to the Builder
      // constructor, and in that case the key holds null.
      mandatoryMap["eventName"] = eventName
      mandatoryMap["language"] = language
      mandatoryMap["systemLanguage"] = systemLanguage

        return mandatoryMap
    }

  // Setters return this so calls chain, as in
  // Builder().setLanguage(a).setSystemLanguage(b).build().
  class Builder(
    private var eventName:String? = null,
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

    fun build(): MclpLanguageSettingPageView {

        return MclpLanguageSettingPageView(
            eventName = eventName,
            language = language,
            systemLanguage = systemLanguage,
            extra = extra
        )
    }

    override fun equals(other:Any?):Boolean {

            if (this === other) return true
        if (other !is Builder) return false

        return this.eventName == other.eventName &&
    this.language == other.language &&
    this.systemLanguage == other.systemLanguage &&
    this.extra == other.extra
    }

    // With all three strings null and an empty extra map, each step adds 0, giving
    // 31*(31*(31*0+0)+0)+0 = 0.
    override fun hashCode():Int {

    var result = eventName.hashCode()

    result = 31 * result + language.hashCode()

    result = 31 * result + systemLanguage.hashCode()

    result = 31 * result + extra.hashCode()

    return result
            }

    override fun toString():String {
        return "Builder(eventName=$eventName, language=$language, systemLanguage=$systemLanguage, extra=$extra)"
    }
    }
}
