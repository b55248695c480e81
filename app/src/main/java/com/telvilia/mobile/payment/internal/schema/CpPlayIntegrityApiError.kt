/*
 * Describes a Play Integrity API error as a log record that a logger reads through SchemaModel.
 * The record has a fixed schema id and version, a map of mandatory fields and a map of extras. A
 * caller creates a Builder with an event name, may chain setIdentifier and setErrorMessage, then
 * calls build. The mandatory map is filled from constants and those three strings only when it is
 * read.
 */
package com.telvilia.mobile.payment.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class CpPlayIntegrityApiError private constructor(
  private val eventName: String?,
  private val identifier: String?,
  private val errorMessage: String?,
  private val extraFields: MutableMap<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null },
) : SchemaModel {
  private val schemaId: String = "15969"

  private val schemaVersion: String = "1"

  override val extra: Map<String, Any?>
    get() = extraFields

  override val id: String
    get() = schemaId

  override val mandatory: Map<String, Any?>
    get() {
      // Every read writes these keys into the same map and returns it, so repeated reads give the
      // same instance. A null field becomes a key mapped to null, not a missing key.
      mandatoryFields["domain"] = "coupay"
      mandatoryFields["logCategory"] = "impression"
      mandatoryFields["logType"] = "impression"
      mandatoryFields["pageName"] = "UNKNOWN"
      mandatoryFields["eventName"] = eventName
      mandatoryFields["identifier"] = identifier
      mandatoryFields["errorMessage"] = errorMessage
      return mandatoryFields
    }

  override val version: String
    get() = schemaVersion

  data class Builder(
    private var eventName: String?,
    private var identifier: String? = null,
    private var errorMessage: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null },
    private var ignoredField: Boolean? = null,
  ) {
    fun build(): CpPlayIntegrityApiError = CpPlayIntegrityApiError(eventName, identifier, errorMessage, extra)

    fun setErrorMessage(errorMessage: String?): Builder {
      this.errorMessage = errorMessage
      return this
    }

    fun setIdentifier(identifier: String?): Builder {
      this.identifier = identifier
      return this
    }
  }

  companion object
}
