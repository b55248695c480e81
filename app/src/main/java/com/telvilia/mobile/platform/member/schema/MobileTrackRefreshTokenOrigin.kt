/*
 * Records a debug log event for the login page whose event name is fixed. Only its extra entries
 * vary, and they are gathered through the Builder.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

// Schema Id: 15597
// Version: 1
class MobileTrackRefreshTokenOrigin private constructor(
  override val extra: MutableMap<String, Any?>,
  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
  override val id: String = "15597"

  override val version: String = "1"

  // Every field here is constant, so each read stores identical values in the backing map and
  // returns that map.
  override val mandatory: Map<String, Any?> get() {
    mandatoryMap["domain"] = "member"
    mandatoryMap["logCategory"] = "system"
    mandatoryMap["logType"] = "debug"
    mandatoryMap["pageName"] = "login"
    mandatoryMap["eventName"] = "refresh_token_generated"
    return mandatoryMap
  }

  data class Builder(
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
  ) {
    // The event gets this Builder's own extra map, not a copy. Later addExtra calls still change
    // what it holds.
    fun build(): MobileTrackRefreshTokenOrigin = MobileTrackRefreshTokenOrigin(
        extra = extra,
      )

    fun addExtra(key: String, `value`: Any): Builder {
      extra[key] = value
      return this
    }
  }

  companion object
}
