/*
 * Records a successful account switch as a SchemaModel, with the same fixed "login" page and
 * "impression" category and type as the failure event. The Builder takes selectedAccount,
 * sourceType and loginBy as plain strings when it is created and has no setters. build() forwards
 * them, together with extra, to the private constructor.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberAccountSwitchSuccess private constructor(
  private val selectedAccount: String?,
  private val sourceType: String?,
  private val loginBy: String?,
  override val extra: Map<String, Any?>
) : SchemaModel {

  private val eventId: String = "17154"
  private val schemaVersion: String = "1"
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  override fun getId(): String = eventId

  /**
   * Each call overwrites eight keys in one shared map and returns it. Only eventName here differs
   * from the failure event's map.
   */
  override fun getMandatory(): Map<String, Any?> = mandatoryFields.apply {
    this["domain"] = "member"
    this["pageName"] = "login"
    this["logCategory"] = "impression"
    this["logType"] = "impression"
    this["eventName"] = "member_account_switch_success"
    this["selectedAccount"] = selectedAccount
    this["sourceType"] = sourceType
    this["loginBy"] = loginBy
  }

  override fun getVersion(): String = schemaVersion

  data class Builder(
    private var selectedAccount: String?,
    private var sourceType: String?,
    private var loginBy: String?,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {

    // No value is checked or converted, so null strings reach the map as null entries.
    fun build() = MemberAccountSwitchSuccess(
      selectedAccount,
      sourceType,
      loginBy,
      extra
    )
  }

  companion object
}
