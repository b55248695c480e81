/*
 * Describes debug log record 18352, version 1, which carries a duration, a scenario and an error
 * message for an automatic login attempt. Every Builder field defaults to null, and each setter
 * returns the same Builder so calls can be chained. build passes the current values to the private
 * constructor, and the record's mandatory getter writes them next to four fixed strings and the
 * event name.
 */
package com.telvilia.mobile.platform.member.schema.core

import com.telvilia.mobile.logger.SchemaModel

/**
 * log id : 18352
 */
public class AutoAttemptLoginDurationTracker
private constructor(
  private val duration: Double?,
  private val scenario: String?,
  private val errorMessage: String?,
  override val extra: MutableMap<String, Any?>,

) : SchemaModel {
  override val id: String = "18352"

  override val version: String = "1"

  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

  // Fields that were never set still appear as keys holding null rather than being left out of the
  // map.
  override val mandatory: MutableMap<String, Any?>
    get() {
      mandatoryMap["domain"] = "member"
      mandatoryMap["logCategory"] = "system"
      mandatoryMap["logType"] = "debug"
      mandatoryMap["pageName"] = "login"
      mandatoryMap["eventName"] = "auto_attempt_login_duration_tracker"
      mandatoryMap["duration"] = duration
      mandatoryMap["scenario"] = scenario
      mandatoryMap["errorMessage"] = errorMessage

      return mandatoryMap
    }

  public data class Builder(
    private var duration: Double? = null,
    private var scenario: String? = null,
    private var errorMessage: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
  ) {
    // The Builder stays usable after build, so later setter calls affect only records built
    // afterwards, except through the shared extra map.
    public fun build(): AutoAttemptLoginDurationTracker = AutoAttemptLoginDurationTracker(duration, scenario,
        errorMessage, extra)

    public fun setDuration(duration: Double?): Builder = apply { this.duration = duration }

    public fun setErrorMessage(errorMessage: String?): Builder = apply { this.errorMessage = errorMessage }

    public fun setScenario(scenario: String?): Builder = apply { this.scenario = scenario }
  }

  public companion object
}
