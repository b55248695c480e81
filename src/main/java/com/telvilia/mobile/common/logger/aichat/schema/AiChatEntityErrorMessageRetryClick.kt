/*
 * Describes one retry-click log event as a SchemaModel. Callers fill a Builder with the six
 * session and error fields, call build, and hand the result to a logger that reads getId,
 * getVersion, getMandatory and getExtra. getMandatory fills a map kept by the instance with fixed
 * routing values plus the fields captured at build time. Repeated calls therefore overwrite the
 * same keys and give the same content. The private constructor means instances come only through
 * the Builder.
 */
package com.telvilia.mobile.common.logger.aichat.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * AI Chat 서비스의 에러 메시지에서 재시도 버튼 클릭
 * property : 11, version : 1
 */
class AiChatEntityErrorMessageRetryClick private constructor(private val clientSessionId: String?,
                                                     private val interactionId: String?,
                                                     private val serverSessionId: String?,
                                                     private val errorType: String?,
                                                     private val errorCodeString: String?,
                                                     private val errorMessage: String?,
                                                     private val extra: Map<String, Any?>) : SchemaModel {

  private val schemaId: String = "18783"
  private val version: String = "1"
  /**
   * withDefault makes getValue return null for an absent key instead of throwing; plain get and
   * indexing already return null.
   */
  private val mandatory = mutableMapOf<String, Any?>().withDefault { _ -> null }

  data class Builder(
                     var clientSessionId: String? = null,
                     var interactionId: String? = null,
                     var serverSessionId: String? = null,
                     var errorType: String? = null,
                     var errorCodeString: String? = null,
                     var errorMessage: String? = null,
                     private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }) {

    // Arguments are positional, and all but extra share the type String?, so this order must match
    // the constructor. Swapping two of them would still compile and would log values under the
    // wrong keys.
    fun build() =
            AiChatEntityErrorMessageRetryClick(clientSessionId, interactionId, serverSessionId, errorType, errorCodeString, errorMessage, extra)

    fun withClientSessionId(clientSessionId: String?) = apply { this.clientSessionId = clientSessionId }
    fun withInteractionId(interactionId: String?) = apply { this.interactionId = interactionId }
    fun withServerSessionId(serverSessionId: String?) = apply { this.serverSessionId = serverSessionId }
    fun withErrorType(errorType: String?) = apply { this.errorType = errorType }
    fun withErrorCodeString(errorCodeString: String?) = apply { this.errorCodeString = errorCodeString }
    fun withErrorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }
  }

  override fun getId(): String {
    return schemaId
  }

  override fun getExtra(): Map<String, Any?> {
    return extra
  }

  /**
   * Each call rewrites all eleven keys into the same map and returns that map itself, not a copy.
   */
  override fun getMandatory(): Map<String, Any?> {
    mandatory["domain"] = "SRP"
    mandatory["logCategory"] = "event"
    mandatory["logType"] = "click"
    mandatory["pageName"] = "srp"
    mandatory["eventName"] = "ai_chat_entity_error_message_retry_click"
    mandatory["clientSessionId"] = clientSessionId
    mandatory["interactionId"] = interactionId
    mandatory["serverSessionId"] = serverSessionId
    mandatory["errorType"] = errorType
    mandatory["errorCodeString"] = errorCodeString
    mandatory["errorMessage"] = errorMessage
    return mandatory
  }

  override fun getVersion(): String {
    return version
  }

  companion object
}
