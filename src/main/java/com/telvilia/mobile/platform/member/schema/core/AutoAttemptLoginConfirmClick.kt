/*
 * Describes log record 17889, version 1, for a click that confirms an automatic login attempt. It
 * has the same shape as the processing record: the Builder holds the entry domain, build passes it
 * with the extra map to the private constructor, and mandatory writes the fixed values into one
 * kept map.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * log id : 17889
 */
public class AutoAttemptLoginConfirmClick
private constructor(
  private val entryDomain: String?,
  override val extra: MutableMap<String, Any?>,

) : SchemaModel {
  override val id: String = "17889"

  override val version: String = "1"

  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  override val mandatory: MutableMap<String, Any?>
    get() {
      mandatoryMap["domain"] = "member"
      mandatoryMap["pageName"] = "login"
      mandatoryMap["logCategory"] = "event"
      mandatoryMap["logType"] = "click"
      mandatoryMap["eventName"] = "auto_attempt_login_confirm_click"
      mandatoryMap["entryDomain"] = entryDomain

      return mandatoryMap
    }

  public data class Builder(
    private var entryDomain: String?,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
  ) {
    // The built record holds the Builder's own extra map rather than a copy, so every record built
    // from one Builder sees later additions to it.
    public fun build(): AutoAttemptLoginConfirmClick = AutoAttemptLoginConfirmClick(entryDomain, extra)
  }

  public companion object
}
