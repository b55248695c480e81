/*
 * Models a click on the member account-switch control as a SchemaModel with a fixed id and
 * version. A Builder collects the page, source, selected account and login method, and build()
 * passes them to the private constructor. The login method stays a LoginBy enum inside the builder
 * and is reduced to its string value only at build time. Reading mandatory fills one reused map
 * with the stored values on every access.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberAccountSwitchClick private constructor(
  private val pageName: String?,
  private val sourceType: String?,
  private val selectedAccount: String?,
  private val loginBy: String?,
  override val extra: Map<String, Any?>
) : SchemaModel {

  private val eventId: String = "17152"
  private val schemaVersion: String = "1"
  /**
   * The mandatory getter reuses this one map, so every read returns the same map object.
   * withDefault only makes getValue return null for a missing key.
   */
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  override val id: String get() = eventId

  /**
   * The same eight keys are overwritten with unchanged constructor values on each read, so
   * repeated reads give identical entries.
   */
  override val mandatory: Map<String, Any?> get() = mandatoryFields.apply {
    this["domain"] = "member"
    this["logCategory"] = "event"
    this["logType"] = "click"
    this["pageName"] = pageName
    this["eventName"] = "member_account_switch_click"
    this["sourceType"] = sourceType
    this["selectedAccount"] = selectedAccount
    this["loginBy"] = loginBy
  }

  override val version: String get() = schemaVersion

  enum class LoginBy(val value: String) {
    PASSWORD("password"),
    OTP("otp"),
    EASY_LOGIN("easy_login")
  }

  data class Builder(
    private var pageName: String?,
    private var sourceType: String? = null,
    private var selectedAccount: String? = null,
    private var loginBy: LoginBy? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null
  ) {

    // Passes ignoredField explicitly so this call resolves to the primary constructor.
    constructor(pageName: String?) : this(pageName, ignoredField = null)

    // A null loginBy becomes a null "loginBy" entry. extra is handed over as the same map object,
    // not a copy.
    fun build() = MemberAccountSwitchClick(
      pageName,
      sourceType,
      selectedAccount,
      loginBy?.value,
      extra
    )

    fun setLoginBy(loginBy: LoginBy?) = apply { this.loginBy = loginBy }

    fun setSelectedAccount(selectedAccount: String?) = apply { this.selectedAccount = selectedAccount }

    fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
  }

  companion object
}
