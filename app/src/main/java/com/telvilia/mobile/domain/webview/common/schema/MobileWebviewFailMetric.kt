/*
 * Describes a webview failure log event as a fixed-schema record. Callers fill a Builder, call
 * build(), and hand the result to a logger through the SchemaModel properties. Every field is
 * read-only, and the mandatory map is only assembled when that property is read, with four
 * constant keys added ahead of the twelve supplied values. The schema id and version are constants
 * assigned in init, not taken from the Builder.
 */
package com.telvilia.mobile.domain.webview.common.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("unused")
/**
 * Schema Version : 1
 * Schema ID : 9807
 */
class MobileWebviewFailMetric private constructor(
  private val eventName: String?,
  private val errorCode: String?,
  private val urlWithoutQuery: String?,
  private val errorDescription: String?,
  private val errorType: String?,
  private val estimatedProgress: Double?,
  private val isLoading: Boolean?,
  private val title: String?,
  private val url: String?,
  private val errorDomain: String?,
  private val errorTarget: String?,
  private val applicationId: String?,
  private val extraMap: Map<String, Any?>,
  private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
      .withDefault { null }
) : SchemaModel {
  private val schemaId: String
  private val schemaVersion: String

  companion object {}

  override val extra: Map<String, Any?> get() = extraMap

  override val id: String get() = schemaId

  // Each read writes the same sixteen keys into the one backing map and returns that map itself.
  // Repeated reads give the same contents, and any change a caller makes to the returned map is
  // overwritten on the next read.
  override val mandatory: Map<String, Any?> get() {
    mandatoryMap["domain"] = "AMP"
    mandatoryMap["logCategory"] = "system"
    mandatoryMap["logType"] = "performance"
    mandatoryMap["pageName"] = "App"
    // Null fields are stored as explicit null entries rather than left out, so all sixteen keys
    // are present after every read.
    mandatoryMap["eventName"] = eventName
    mandatoryMap["errorCode"] = errorCode
    mandatoryMap["urlWithoutQuery"] = urlWithoutQuery
    mandatoryMap["errorDescription"] = errorDescription
    mandatoryMap["errorType"] = errorType
    mandatoryMap["estimatedProgress"] = estimatedProgress
    mandatoryMap["isLoading"] = isLoading
    mandatoryMap["title"] = title
    mandatoryMap["url"] = url
    mandatoryMap["errorDomain"] = errorDomain
    mandatoryMap["errorTarget"] = errorTarget
    mandatoryMap["applicationId"] = applicationId
    return mandatoryMap
  }

  override val version: String get() = schemaVersion

  // Only eight of the twelve fields have setters. estimatedProgress, isLoading, errorDomain and
  // applicationId can be given only as constructor arguments and otherwise reach the record as
  // null.
  data class Builder(
    private var eventName: String? = null,
    private var errorCode: String? = null,
    private var urlWithoutQuery: String? = null,
    private var errorDescription: String? = null,
    private var errorType: String? = null,
    private var estimatedProgress: Double? = null,
    private var isLoading: Boolean? = null,
    private var title: String? = null,
    private var url: String? = null,
    private var errorDomain: String? = null,
    private var errorTarget: String? = null,
    private var applicationId: String? = null,
    private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {
    // Unlike the other setters, this one takes a non-null String.
    fun setEventName(eventName: String): Builder = apply { this.eventName = eventName }

    fun setErrorCode(errorCode: String?): Builder = apply { this.errorCode = errorCode }

    fun setUrlWithoutQuery(urlWithoutQuery: String?): Builder = apply {
      this.urlWithoutQuery = urlWithoutQuery
    }

    fun setErrorDescription(errorDescription: String?): Builder = apply {
      this.errorDescription = errorDescription
    }

    fun setErrorType(errorType: String?): Builder = apply { this.errorType = errorType }

    fun setTitle(title: String?): Builder = apply { this.title = title }

    fun setUrl(url: String?): Builder = apply { this.url = url }

    fun setErrorTarget(errorTarget: String?): Builder = apply { this.errorTarget = errorTarget }

    fun build(): MobileWebviewFailMetric = MobileWebviewFailMetric(
        eventName = eventName, errorCode = errorCode, urlWithoutQuery = urlWithoutQuery,
        errorDescription = errorDescription, errorType = errorType, estimatedProgress =
        estimatedProgress, isLoading = isLoading, title = title, url = url, errorDomain =
        errorDomain, errorTarget = errorTarget, applicationId = applicationId, extraMap = extra
    )
  }

  init {
    schemaId = "9807"
    schemaVersion = "1"
  }
}
