/*
 * Describes impression log record 18587, version 1, for an impression of the failure notice of an
 * automatic login. The caller supplies the domain, page name and event name, while logCategory and
 * logType are both fixed to impression. It carries the same error case, target account and error
 * code string as click record 18588, but it has no click area.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * log id : 18587
 */
public class AutoAttemptLoginFailureNoticeImpression
private constructor(
  private val domain: String?,
  private val pageName: String?,
  private val eventName: String?,
  private val targetAccount: String?,
  private val errorCase: String?,
  private val errorCodeString: String?,
  override val extra: MutableMap<String, Any?>,

) : SchemaModel {
  override val id: String = "18587"

  override val version: String = "1"

  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  // Each read overwrites all eight of these keys in the kept map, so the values from the Builder
  // win over any edits made to those keys in the returned map.
  override val mandatory: MutableMap<String, Any?>
    get() {
      mandatoryMap["domain"] = domain
      mandatoryMap["logCategory"] = "impression"
      mandatoryMap["logType"] = "impression"
      mandatoryMap["pageName"] = pageName
      mandatoryMap["eventName"] = eventName
      mandatoryMap["targetAccount"] = targetAccount
      mandatoryMap["errorCase"] = errorCase
      mandatoryMap["errorCodeString"] = errorCodeString

      return mandatoryMap
    }

  public data class Builder(
    private var domain: String?,
    private var pageName: String?,
    private var eventName: String?,
    private var targetAccount: String? = null,
    private var errorCase: String? = null,
    private var errorCodeString: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {
    public constructor(
      domain: String?,
      pageName: String?,
      eventName: String?,
    ) : this(domain, pageName, eventName, ignoredField = null)

    // The argument order follows the private constructor, which lists targetAccount before
    // errorCase, unlike the click record's builder.
    public fun build(): AutoAttemptLoginFailureNoticeImpression = AutoAttemptLoginFailureNoticeImpression(domain,
        pageName, eventName, targetAccount, errorCase, errorCodeString, extra)

    public fun setErrorCase(errorCase: String?): Builder = apply { this.errorCase = errorCase }

    public fun setErrorCodeString(errorCodeString: String?): Builder = apply { this.errorCodeString = errorCodeString
        }

    public fun setTargetAccount(targetAccount: String?): Builder = apply { this.targetAccount = targetAccount }
  }

  public companion object
}
