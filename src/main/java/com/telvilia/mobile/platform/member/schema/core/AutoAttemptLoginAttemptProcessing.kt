/*
 * Describes log record 17386, version 1, for the processing step of an automatic login attempt.
 * The Builder takes the entry domain, and build passes it with the extra map to the private
 * constructor. Each read of mandatory then fills one kept map with five fixed strings and that
 * domain.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * log id : 17386
 */
public class AutoAttemptLoginAttemptProcessing
private constructor(
  private val entryDomain: String?,
  override val extra: MutableMap<String, Any?>,

) : SchemaModel {
  override val id: String = "17386"

  override val version: String = "1"

  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  // Every read rewrites these keys into the same map instance, so a caller's edits to them last
  // only until the next read.
  override val mandatory: MutableMap<String, Any?>
    get() {
      mandatoryMap["domain"] = "member"
      mandatoryMap["pageName"] = "login"
      mandatoryMap["logCategory"] = "event"
      mandatoryMap["logType"] = "processing"
      mandatoryMap["eventName"] = "auto_attempt_login_attempt_processing"
      mandatoryMap["entryDomain"] = entryDomain

      return mandatoryMap
    }

  public data class Builder(
    private var entryDomain: String?,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
  ) {
    public fun build(): AutoAttemptLoginAttemptProcessing = AutoAttemptLoginAttemptProcessing(entryDomain, extra)
  }

  public companion object
}
