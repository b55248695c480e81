/*
 * Describes click log record 18588, version 1, for a click on the failure notice of an automatic
 * login. Unlike the attempt and duration records, the domain, page name and event name come from
 * the caller instead of being fixed, and only logCategory and logType are constants. The
 * three-argument Builder constructor sets those three values. Optional setters add the error case,
 * target account, click area and error code string, and build passes all of them with the extra
 * map to the private constructor.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * log id : 18588
 */
public class AutoAttemptLoginFailureNoticeClick
private constructor(
  private val domain: String?,
  private val pageName: String?,
  private val eventName: String?,
  private val errorCase: String?,
  private val targetAccount: String?,
  private val clickArea: String?,
  private val errorCodeString: String?,
  override val extra: MutableMap<String, Any?>,

) : SchemaModel {
  override val id: String = "18588"

  override val version: String = "1"

  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  // The caller-supplied domain, pageName and eventName are written as given, so a null passed to
  // the Builder lands in the map as null, with no fallback value.
  override val mandatory: MutableMap<String, Any?>
    get() {
      mandatoryMap["domain"] = domain
      mandatoryMap["logCategory"] = "event"
      mandatoryMap["logType"] = "click"
      mandatoryMap["pageName"] = pageName
      mandatoryMap["eventName"] = eventName
      mandatoryMap["errorCase"] = errorCase
      mandatoryMap["targetAccount"] = targetAccount
      mandatoryMap["clickArea"] = clickArea
      mandatoryMap["errorCodeString"] = errorCodeString

      return mandatoryMap
    }

  public data class Builder(
    private var domain: String?,
    private var pageName: String?,
    private var eventName: String?,
    private var errorCase: String? = null,
    private var targetAccount: String? = null,
    private var clickArea: String? = null,
    private var errorCodeString: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {
    // Lets callers pass only the three required values; every optional field stays null until its
    // setter runs.
    public constructor(
      domain: String?,
      pageName: String?,
      eventName: String?,
    ) : this(domain, pageName, eventName, ignoredField = null)

    public fun build(): AutoAttemptLoginFailureNoticeClick = AutoAttemptLoginFailureNoticeClick(domain, pageName,
        eventName, errorCase, targetAccount, clickArea, errorCodeString, extra)

    public fun setClickArea(clickArea: String?): Builder = apply { this.clickArea = clickArea }

    public fun setErrorCase(errorCase: String?): Builder = apply { this.errorCase = errorCase }

    public fun setErrorCodeString(errorCodeString: String?): Builder = apply { this.errorCodeString = errorCodeString
        }

    public fun setTargetAccount(targetAccount: String?): Builder = apply { this.targetAccount = targetAccount }
  }

  public companion object
}
