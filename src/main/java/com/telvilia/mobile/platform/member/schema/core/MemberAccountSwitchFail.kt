/*
 * Records a failed account switch as a SchemaModel, with pageName fixed to "login" and both
 * category and type set to "impression". Unlike the enum-based builders, this Builder takes
 * selectedAccount, sourceType and loginBy as plain strings when it is created and offers no
 * setters. build() only forwards them, together with extra, to the private constructor.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberAccountSwitchFail private constructor(
  private val selectedAccount: String?,
  private val sourceType: String?,
  private val loginBy: String?,
  override val extra: Map<String, Any?>
) : SchemaModel {

  private val eventId: String = "17155"
  private val schemaVersion: String = "1"
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  override fun getId(): String = eventId

  /**
   * Each call writes the same eight keys into one reused map and returns it, so every caller holds
   * the same map object.
   */
  override fun getMandatory(): Map<String, Any?> = mandatoryFields.apply {
    this["domain"] = "member"
    this["pageName"] = "login"
    this["logCategory"] = "impression"
    this["logType"] = "impression"
    this["eventName"] = "member_account_switch_fail"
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

    // loginBy is stored exactly as given, because this builder has no enum to convert it into.
    fun build() = MemberAccountSwitchFail(
      selectedAccount,
      sourceType,
      loginBy,
      extra
    )
  }

  companion object
}
