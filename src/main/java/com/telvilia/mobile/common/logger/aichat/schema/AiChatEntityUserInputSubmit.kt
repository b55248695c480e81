/*
 * Describes one user-input-submit log event as a SchemaModel with three session and interaction
 * ids plus free-form extras. Callers set fields and extras on the Builder, call build, and a
 * logger reads the id, version, mandatory map and extra map. getMandatory writes fixed routing
 * values and the three ids into a map held by the instance.
 */
package com.telvilia.mobile.common.logger.aichat.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * AI Chat 서비스에서 사용자의 입력 제출
 * property : 8, version : 1
 */
class AiChatEntityUserInputSubmit private constructor(private val clientSessionId: String?,
                                              private val serverSessionId: String?,
                                              private val interactionId: String?,
                                              private val extra: Map<String, Any?>) : SchemaModel {

  private val schemaId: String = "19054"
  private val version: String = "1"
  private val mandatory = mutableMapOf<String, Any?>().withDefault { _ -> null }

  data class Builder(
                     var clientSessionId: String? = null,
                     var serverSessionId: String? = null,
                     var interactionId: String? = null,
                     private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }) {

    // The builder's extra map is passed itself, not copied, so putExtra calls made after build
    // still appear in the built event's getExtra.
    fun build() =
            AiChatEntityUserInputSubmit(clientSessionId, serverSessionId, interactionId, extra)

    fun withClientSessionId(clientSessionId: String?) = apply { this.clientSessionId = clientSessionId }
    fun withServerSessionId(serverSessionId: String?) = apply { this.serverSessionId = serverSessionId }
    fun withInteractionId(interactionId: String?) = apply { this.interactionId = interactionId }
    // value is non-null Any, so extras added this way are never null; a repeated key replaces the
    // earlier value.
    fun putExtra(key: String, value: Any): Builder {
      extra[key] = value
      return this
    }
  }

  override fun getId(): String {
    return schemaId
  }

  override fun getExtra(): Map<String, Any?> {
    return extra
  }

  override fun getMandatory(): Map<String, Any?> {
    mandatory["domain"] = "SRP"
    mandatory["logCategory"] = "event"
    mandatory["logType"] = "click"
    mandatory["pageName"] = "srp"
    mandatory["eventName"] = "ai_chat_submit_user_input"
    mandatory["clientSessionId"] = clientSessionId
    mandatory["serverSessionId"] = serverSessionId
    mandatory["interactionId"] = interactionId
    return mandatory
  }

  override fun getVersion(): String {
    return version
  }

  companion object
}
