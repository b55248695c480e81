/*
 * Models the account-switch impression as a SchemaModel, with logCategory and logType both set to
 * "impression". The Builder must get the page name and the login method when it is created,
 * because loginBy has no default and no setter. The account and source fields are optional
 * setters. build() turns the enum into its string and passes everything to the private
 * constructor. mandatory then writes nine keys into one reused map on every read.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

class MemberAccountSwitchImpression private constructor(
  private val pageName: String?,
  private val targetAccounts: String?,
  private val defaultAccount: String?,
  private val sourceType: String?,
  private val loginBy: String?,
  override val extra: Map<String, Any?>
) : SchemaModel {

  private val eventId: String = "17150"
  private val schemaVersion: String = "1"
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  override val id: String get() = eventId

  /**
   * Example: a builder made with pageName "home" and LoginBy.QRCODE, with no setters called,
   * yields pageName "home" and loginBy "qrcode". targetAccounts, defaultAccount and sourceType
   * come out null.
   */
  override val mandatory: Map<String, Any?> get() = mandatoryFields.apply {
    this["domain"] = "member"
    this["logCategory"] = "impression"
    this["logType"] = "impression"
    this["pageName"] = pageName
    this["eventName"] = "member_account_switch_impression"
    this["targetAccounts"] = targetAccounts
    this["defaultAccount"] = defaultAccount
    this["sourceType"] = sourceType
    this["loginBy"] = loginBy
  }

  override val version: String get() = schemaVersion

  /**
   * This enum is separate from the click event's LoginBy and has more constants, so a constant
   * from one cannot be passed to the other's builder.
   */
  enum class LoginBy(val value: String) {
    PASSWORD("password"),
    OTP("otp"),
    PHONE("phone"),
    SIMPLE("simple"),
    QRCODE("qrcode"),
    OAUTH_APPLE("oauth_apple"),
    EASY_LOGIN("easy_login"),
    BIOMETRIC("biometric"),
    PHONE_PASSWORD("phone_password"),
    NATIVE_BIOMETRIC("native_biometric")
  }

  data class Builder(
    private var pageName: String?,
    private var targetAccounts: String? = null,
    private var defaultAccount: String? = null,
    private var sourceType: String? = null,
    private var loginBy: LoginBy?,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null
  ) {

    // Passes ignoredField explicitly so this call resolves to the primary constructor.
    constructor(pageName: String?, loginBy: LoginBy?) : this(pageName, loginBy = loginBy, ignoredField = null)

    // Passing a null loginBy to the constructor gives a null "loginBy" entry, since only a
    // non-null enum is converted through value.
    fun build() = MemberAccountSwitchImpression(
      pageName,
      targetAccounts,
      defaultAccount,
      sourceType,
      loginBy?.value,
      extra
    )

    fun setTargetAccounts(targetAccounts: String?) = apply { this.targetAccounts = targetAccounts }

    fun setDefaultAccount(defaultAccount: String?) = apply { this.defaultAccount = defaultAccount }

    fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
  }

  companion object {}
}
