/*
 * Describes a webview page-view log event: a Builder collects eight string fields plus an extra
 * map, and build() produces a read-only record that exposes them through the SchemaModel getters.
 * Only logCategory and logType are fixed; domain and pageName come from the caller, unlike the
 * sibling schemas in this package. The redirect interceptor is one caller, and it fills all eight
 * fields before sending the record.
 */
package com.telvilia.mobile.domain.webview.common.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("unused")
/**
 * Schema Version : 3
 * Schema ID : 9475
 */
class MlpWebviewPageView private constructor(
  private val domain: String?,
  private val pageName: String?,
  private val eventName: String?,
  private val eventWebviewUrl: String?,
  private val appScheme: String?,
  private val webViewTypeName: String?,
  private val systemFontScale: String?,
  private val appliedFontScale: String?,
  private val extra: Map<String, Any?>,
  private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
      .withDefault { null }
) : SchemaModel {
  private val schemaId: String
  private val schemaVersion: String

  companion object

  override fun getExtra(): Map<String, Any?> = extra

  override fun getId(): String = schemaId

  // Every call writes the ten keys into the same backing map and returns that map, so unset fields
  // appear as null entries.
  override fun getMandatory(): Map<String, Any?> {
    mandatory["domain"] = domain
    mandatory["logCategory"] = "view"
    mandatory["logType"] = "page"
    mandatory["pageName"] = pageName
    mandatory["eventName"] = eventName
    mandatory["eventWebviewUrl"] = eventWebviewUrl
    mandatory["appScheme"] = appScheme
    mandatory["webViewTypeName"] = webViewTypeName
    // Font scales are stored as strings; the interceptor converts its values with toString before
    // setting them.
    mandatory["systemFontScale"] = systemFontScale
    mandatory["appliedFontScale"] = appliedFontScale
    return mandatory
  }

  override fun getVersion(): String = schemaVersion

  data class Builder(
    private var domain: String? = null,
    private var pageName: String? = null,
    private var eventName: String? = null,
    private var eventWebviewUrl: String? = null,
    private var appScheme: String? = null,
    private var webViewTypeName: String? = null,
    private var systemFontScale: String? = null,
    private var appliedFontScale: String? = null,
    private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {
    // The domain, pageName and webViewTypeName setters require non-null values, while the others
    // accept null.
    fun setDomain(domain: String): Builder = apply { this.domain = domain }

    fun setPageName(pageName: String): Builder = apply { this.pageName = pageName }

    fun setEventName(eventName: String?): Builder = apply { this.eventName = eventName }

    fun setEventWebviewUrl(eventWebviewUrl: String?): Builder = apply {
      this.eventWebviewUrl = eventWebviewUrl
    }

    fun setAppScheme(appScheme: String?): Builder = apply { this.appScheme = appScheme }

    fun setWebViewTypeName(webViewTypeName: String): Builder = apply {
      this.webViewTypeName = webViewTypeName
    }

    fun setSystemFontScale(systemFontScale: String?): Builder = apply {
      this.systemFontScale = systemFontScale
    }

    fun setAppliedFontScale(appliedFontScale: String?): Builder = apply {
      this.appliedFontScale = appliedFontScale
    }

    fun build(): MlpWebviewPageView = MlpWebviewPageView(
        domain = domain, pageName = pageName, eventName = eventName, eventWebviewUrl =
        eventWebviewUrl, appScheme = appScheme, webViewTypeName = webViewTypeName, systemFontScale =
        systemFontScale, appliedFontScale = appliedFontScale, extra = extra
    )
  }

  // Version 3 and id 9475 are fixed here and returned by getVersion and getId.
  init {
    schemaId = "9475"
    schemaVersion = "3"
  }
}
