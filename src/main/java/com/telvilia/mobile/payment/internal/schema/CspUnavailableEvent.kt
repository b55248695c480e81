/*
 * Describes a service-unavailable error as a system log record read through SchemaModel, with
 * schema id 11965 and version 15. A Builder takes typed EventType and Source values and accepts
 * extra entries through addExtra. build stores the enums as their value strings. Each read of
 * mandatory writes three constants and the eight stored values into one map and returns it.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class CspUnavailableEvent private constructor(
  private val pageName: String?,
  private val eventName: String?,
  private val domainName: String?,
  private val errorDescription: String?,
  private val errorName: String?,
  private val eventType: String?,
  private val source: String?,
  private val errorType: String?,
  private val extraFields: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null },
) : SchemaModel {
  private val schemaId: String = "11965"

  private val schemaVersion: String = "15"

  override val extra: Map<String, Any?>
    get() = extraFields

  override val id: String
    get() = schemaId

  override val mandatory: Map<String, Any?>
    get() {
      // Unlike the other records in this package, domain here is the constant "-". pageName comes
      // from the builder and stays null unless given in its constructor.
      mandatoryFields["domain"] = "-"
      mandatoryFields["logCategory"] = "system"
      mandatoryFields["logType"] = "error"
      mandatoryFields["pageName"] = pageName
      mandatoryFields["eventName"] = eventName
      mandatoryFields["domainName"] = domainName
      mandatoryFields["errorDescription"] = errorDescription
      mandatoryFields["errorName"] = errorName
      mandatoryFields["eventType"] = eventType
      mandatoryFields["source"] = source
      mandatoryFields["errorType"] = errorType
      return mandatoryFields
    }

  override val version: String
    get() = schemaVersion

  data class Builder(
    private var pageName: String? = null,
    private var eventName: String?,
    private var domainName: String?,
    private var errorDescription: String? = null,
    private var errorName: String? = null,
    private var eventType: CspUnavailableEvent.EventType?,
    private var source: CspUnavailableEvent.Source?,
    private var errorType: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null },
    private var ignoredField: Boolean? = null,
  ) {
    // Enums become their value strings; for example, EventType.ABNORMALAPI is stored as
    // "abnormalAPI" and Source.SERVER as "server". A null enum stays null.
    fun build(): CspUnavailableEvent =
      CspUnavailableEvent(
        pageName = pageName,
        eventName = eventName,
        domainName = domainName,
        errorDescription = errorDescription,
        errorName = errorName,
        eventType = eventType?.value,
        source = source?.value,
        errorType = errorType,
        extraFields = extra,
      )

    // Adds or overwrites one key. Because build passes this same map on, entries added after build
    // also appear in the extra of records already built.
    fun addExtra(key: String, value: Any): Builder {
      this.extra[key] = value
      return this
    }
  }

  companion object {}

  // The value string, not the constant name, is what build stores, so renaming a constant leaves
  // the logged text unchanged.
  enum class EventType(val value: String) {
    ACTIONABLE("actionable"),
    RENDER("render"),
    LAUNCH("launch"),
    ABNORMALAPI("abnormalAPI");
  }

  enum class Source(val value: String) {
    NATIVE("native"),
    SERVER("server");
  }
}
