/*
 * Describes a language-setting popup click log event whose only caller-supplied value is action.
 * The Builder collects it, and build() wraps it with the extra map.
 */
package com.telvilia.mobile.domain.webview.common.schema

import com.telvilia.mobile.logger.SchemaModel

@Suppress("unused")
/**
 * Schema Version : 1
 * Schema ID : 17029
 */
class MclpLanguageSettingPopupClick private constructor(
  private val action: String?,
  private val extra: Map<String, Any?>,
  private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
      .withDefault { null }
) : SchemaModel {
  private val schemaId: String
  private val schemaVersion: String

  companion object

  override fun getExtra(): Map<String, Any?> = extra

  override fun getId(): String = schemaId

  // Five of the six keys are constants. action is written as null when unset, and the same backing
  // map is refilled and returned on every call.
  override fun getMandatory(): Map<String, Any?> {
    mandatory["domain"] = "MyCoupang"
    mandatory["logCategory"] = "event"
    mandatory["logType"] = "click"
    mandatory["pageName"] = "mclp"
    mandatory["eventName"] = "mclp_language_setting_popup_click"
    mandatory["action"] = action
    return mandatory
  }

  override fun getVersion(): String = schemaVersion

  data class Builder(
    private var action: String? = null,
    private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
  ) {
    fun setAction(action: String?): Builder = apply { this.action = action }

    fun build(): MclpLanguageSettingPopupClick = MclpLanguageSettingPopupClick(
        action = action, extra = extra
    )
  }

  init {
    schemaId = "17029"
    schemaVersion = "1"
  }
}
