/*
 * Describes one click event for saving country, region and language settings as a SchemaModel for
 * the logger. Callers fill a Builder with country and language, and build() hands those values and
 * the Builder's extra map to the private constructor. Reading mandatory writes the fixed domain,
 * category, type, page and event keys plus country and language into one per-instance mutable map
 * and returns that same map.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The private constructor means instances come only from Builder.build(). mandatoryMap is created
 * per instance, and withDefault makes getValue return null for an absent key instead of throwing.
 */
class MclpCountryRegionLanguageSaveSettingsClick private constructor(
    private val country:String?,
    private val language:String?,
    override val extra:Map<String, @JvmSuppressWildcards Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {

  companion object

  override val id: String = "18122"

  override val version: String = "1"

  // Each read puts the same values again, so repeated reads leave the map unchanged. Callers get
  // the live mandatoryMap itself, not a copy.
  override val mandatory: Map<String, Any?>
    get() {

      mandatoryMap["domain"] = "MyCoupang"
      mandatoryMap["logCategory"] = "event"
      mandatoryMap["logType"] = "click"
      mandatoryMap["pageName"] = "country_region_language"
      mandatoryMap["eventName"] = "mclp_country_region_language_save_settings_click"
      mandatoryMap["country"] = country
      mandatoryMap["language"] = language

        return mandatoryMap
    }

  class Builder(
    private var country:String? = null,
    private var language:String? = null,
    private val extra:Map<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {

    fun setCountry(country:String?): Builder {

        this.country = country
        return this
    }

    fun setLanguage(language:String?): Builder {

        this.language = language
        return this
    }

    fun build(): MclpCountryRegionLanguageSaveSettingsClick {

        return MclpCountryRegionLanguageSaveSettingsClick(
            country = country,
            language = language,
            extra = extra
        )
    }

    override fun equals(other:Any?):Boolean {

            if (this === other) return true
        if (other !is Builder) return false

        return this.country == other.country &&
    this.language == other.language &&
    this.extra == other.extra
    }

    // Kotlin's nullable hashCode gives 0 for null, so a fresh Builder with null country and
    // language and an empty extra map hashes to 31*(31*0+0)+0 = 0.
    override fun hashCode():Int {

    var result = country.hashCode()

    result = 31 * result + language.hashCode()

    result = 31 * result + extra.hashCode()

    return result
            }

    override fun toString():String {
        return "Builder(country=$country, language=$language, extra=$extra)"
    }
    }
}
