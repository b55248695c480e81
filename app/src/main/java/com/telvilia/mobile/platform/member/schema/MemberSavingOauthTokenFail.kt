/*
 * Records a debug log event for the member domain on the login page, with an event name given by
 * the caller. The Builder holds that name and any extra entries, and build passes both to the
 * private constructor. The fixed fields appear only when mandatory is read.
 */
package com.telvilia.mobile.platform.member.schema

import com.telvilia.mobile.logger.SchemaModel

// Schema Id: 14472
// Version: 1
class MemberSavingOauthTokenFail private constructor(
  private val eventName: String?,
  override val extra: MutableMap<String, Any?>,
  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
  override val id: String = "14472"

  override val version: String = "1"

  // Each read writes the same five keys into the one backing map and returns that map itself.
  // Repeated reads therefore return one instance with unchanged contents.
  override val mandatory: Map<String, Any?> get() {
    mandatoryMap["domain"] = "member"
    mandatoryMap["logCategory"] = "system"
    mandatoryMap["logType"] = "debug"
    mandatoryMap["pageName"] = "login"
    mandatoryMap["eventName"] = eventName
    return mandatoryMap
  }

  data class Builder(
    private var eventName: String?,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {
    constructor(eventName: String?) : this(eventName = eventName, ignoredField = null)

    fun build(): MemberSavingOauthTokenFail = MemberSavingOauthTokenFail(
        eventName = eventName,
        extra = extra,
      )

    // build passes this same map instance to the event, so entries added after build also show up
    // in that event's extra.
    fun addExtra(key: String, `value`: Any): Builder {
      extra[key] = value
      return this
    }
  }

  companion object
}
