/*
 * Describes the confirmation click on the language setting page as a SchemaModel. A Builder
 * gathers language, action and systemLanguage, and build() passes them with the Builder's extra
 * map to the private constructor. Each read of mandatory stores five fixed keys and the three
 * gathered values in a per-instance mutable map and returns that map itself, so every read shares
 * one instance.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build(). Because of withDefault
 * on mandatoryMap, getValue on a missing key yields null.
 */
class MclpLanguageSettingConfirmationClick private constructor(
    private val language:String?,
    private val action:String?,
    private val systemLanguage:String?,
    override val extra:Map<String, @JvmSuppressWildcards Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
): SchemaModel {

  companion object

  override val id: String = "15833"

  override val version: String = "1"

  // Nullable fields are written as they are, so an unset action shows up as a key mapped to null
  // rather than as a missing key.
  override val mandatory: Map<String, Any?>
    get() {

      mandatoryMap["domain"] = "MyCoupang"
      mandatoryMap["logCategory"] = "event"
      mandatoryMap["logType"] = "click"
      mandatoryMap["pageName"] = "language_setting"
      mandatoryMap["eventName"] = "mclp_language_setting_confirmation_click"
      mandatoryMap["language"] = language
      mandatoryMap["action"] = action
      mandatoryMap["systemLanguage"] = systemLanguage

        return mandatoryMap
    }

  // extra has no setter, so a non-empty map can only be passed to this constructor, and build()
  // forwards that same reference.
  class Builder(
    private var language:String? = null,
    private var action:String? = null,
    private var systemLanguage:String? = null,
    private val extra:Map<String, @JvmSuppressWildcards Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {

    fun setLanguage(language:String?): Builder {

        this.language = language
        return this
    }

    fun setAction(action:String?): Builder {

        this.action = action
        return this
    }

    fun setSystemLanguage(systemLanguage:String?): Builder {

        this.systemLanguage = systemLanguage
        return this
    }

    fun build(): MclpLanguageSettingConfirmationClick {

        return MclpLanguageSettingConfirmationClick(
            language = language,
            action = action,
            systemLanguage = systemLanguage,
            extra = extra
        )
    }

    override fun equals(other:Any?):Boolean {

            if (this === other) return true
        if (other !is Builder) return false

        return this.language == other.language &&
    this.action == other.action &&
    this.systemLanguage == other.systemLanguage &&
    this.extra == other.extra
    }

    override fun hashCode():Int {

    var result = language.hashCode()

    result = 31 * result + action.hashCode()

    result = 31 * result + systemLanguage.hashCode()

    result = 31 * result + extra.hashCode()

    return result
            }

    override fun toString():String {
        return "Builder(language=$language, action=$action, systemLanguage=$systemLanguage, extra=$extra)"
    }
    }
}
