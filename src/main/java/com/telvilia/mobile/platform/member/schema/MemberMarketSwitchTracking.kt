/*
 * Records a platform log event for the member login page. It carries a caller-named event plus an
 * optional scenario and error message. The Builder needs only the event name at construction. The
 * two setters fill in the rest before build, and getMandatory copies all three into the shared
 * backing map.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

// Schema Id: 18789
// Version: 1
class MemberMarketSwitchTracking private constructor(
  private val eventName: String?,
  private val scenario: String?,
  private val errorMessage: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
  override val id: String = "18789"

  override val version: String = "1"

  // Optional values left unset on the Builder are still written here as null keys, so the map
  // always has all seven keys.
  override fun getMandatory(): Map<String, Any?> {
    mandatoryMap["domain"] = "member"
    mandatoryMap["logCategory"] = "system"
    mandatoryMap["logType"] = "platform"
    mandatoryMap["pageName"] = "login"
    mandatoryMap["eventName"] = eventName
    mandatoryMap["scenario"] = scenario
    mandatoryMap["errorMessage"] = errorMessage
    return mandatoryMap
  }

  // This Builder has no addExtra, so extra is empty unless a map is passed to the primary
  // constructor.
  data class Builder(
    private var eventName: String?,
    private var scenario: String? = null,
    private var errorMessage: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {
    constructor(eventName: String?) : this(eventName = eventName, ignoredField = null)

    fun build(): MemberMarketSwitchTracking = MemberMarketSwitchTracking(
        eventName = eventName,
        scenario = scenario,
        errorMessage = errorMessage,
        extra = extra,
      )

    fun setErrorMessage(errorMessage: String?) = apply {
      this.errorMessage = errorMessage
    }

    fun setScenario(scenario: String?) = apply {
      this.scenario = scenario
    }
  }

  companion object
}
