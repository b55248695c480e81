/*
 * Models a click on the dormant-account activation page as a SchemaModel. pageName is fixed, while
 * eventName varies per instance and is the only value the Builder can set before build().
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberActivateDormantAccountClick private constructor(
  private val eventName: String?,
  override val extra: Map<String, Any?>
) : SchemaModel {

  private val eventId: String = "10642"
  private val schemaVersion: String = "1"
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  override val id: String get() = eventId

  /**
   * Five keys are rewritten into the same map on each read. eventName is null if setEventName was
   * never called.
   */
  override val mandatory: Map<String, Any?> get() = mandatoryFields.apply {
    this["domain"] = "member"
    this["logCategory"] = "event"
    this["logType"] = "click"
    this["pageName"] = "member_activate_dormant_account"
    this["eventName"] = eventName
  }

  override val version: String get() = schemaVersion

  data class Builder(
    private var eventName: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {

    fun build() = MemberActivateDormantAccountClick(
      eventName,
      extra
    )

    // Only accepts a non-null name, although the builder's default value stays null.
    fun setEventName(eventName: String) = apply { this.eventName = eventName }
  }

  companion object
}
