/*
 * Describes one impression log event for an AI chat interaction as a SchemaModel carrying fifteen
 * fields. These are the session and interaction ids, request and response timestamps, response
 * types, a follow-up flag, origin, status, related interaction id strings and client session time.
 * Callers set fields and extras on the Builder, call build, and a logger reads getId, getVersion,
 * getMandatory and getExtra. getMandatory copies the fixed routing values and every field into a
 * map kept by the instance, so each call rewrites the same twenty keys.
 */
package com.telvilia.mobile.common.logger.aichat.schema

import com.telvilia.mobile.logger.SchemaModel
import kotlin.collections.withDefault

/**
 * 사용자에게 AI Chat Service Interaction Template 가 impression되는 경우
 * version : 1
 */
class AiChatInteractionImpression private constructor(private val clientSessionId: String?,
                                              private val interactionId: String?,
                                              private val requestStartTimeStamp: String?,
                                              private val responseStartTimeStamp: String?,
                                              private val responseStopTimeStamp: String?,
                                              private val responseTypes: String?,
                                              private val hasFollowUpQuestions: Boolean?,
                                              private val previousInteractionId: String?,
                                              private val interactionOrigin: String?,
                                              private val interactionStatus: String?,
                                              private val serverSessionId: String?,
                                              private val firstInteractionIdOfClientSession: String?,
                                              private val completedInteractionIds: String?,
                                              private val clientSessionTimeInSeconds: String?,
                                              private val historyInteractionIds: String?,
                                              private val extra: Map<String, Any?>) : SchemaModel {

  /**
   * Fixed string returned by getId; together with version it is the same for every instance of
   * this class.
   */
  private val schemaId: String = "18786"
  private val version: String = "1"
  /**
   * Filled only by getMandatory; withDefault makes getValue yield null for a key that was never
   * written rather than throwing.
   */
  private val mandatory = mutableMapOf<String, Any?>().withDefault { _ -> null }

  /**
   * A data class, so equals, hashCode and copy cover the fields in this constructor, extra
   * included. copy shares the same extra map, so putExtra on either builder affects both.
   */
  data class Builder(
                     var clientSessionId: String? = null,
                     var interactionId: String? = null,
                     var requestStartTimeStamp: String? = null,
                     var responseStartTimeStamp: String? = null,
                     var responseStopTimeStamp: String? = null,
                     var responseTypes: String? = null,
                     var hasFollowUpQuestions: Boolean? = null,
                     var previousInteractionId: String? = null,
                     var interactionOrigin: String? = null,
                     var interactionStatus: String? = null,
                     var serverSessionId: String? = null,
                     var firstInteractionIdOfClientSession: String? = null,
                     var completedInteractionIds: String? = null,
                     var clientSessionTimeInSeconds: String? = null,
                     var historyInteractionIds: String? = null,
                     private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }) {

    // Fifteen positional arguments, fourteen of type String?, so this order must stay in step with
    // the constructor; a swap of two String fields compiles and logs each value under the other's
    // key. The extra map is passed itself, so later putExtra calls still reach the built event.
    fun build() =
            AiChatInteractionImpression(clientSessionId, interactionId, requestStartTimeStamp, responseStartTimeStamp, responseStopTimeStamp, responseTypes, hasFollowUpQuestions, previousInteractionId, interactionOrigin, interactionStatus, serverSessionId, firstInteractionIdOfClientSession, completedInteractionIds, clientSessionTimeInSeconds, historyInteractionIds, extra)

    fun withClientSessionId(clientSessionId: String?) = apply { this.clientSessionId = clientSessionId }
    fun withInteractionId(interactionId: String?) = apply { this.interactionId = interactionId }
    fun withRequestStartTimeStamp(requestStartTimeStamp: String?) = apply { this.requestStartTimeStamp = requestStartTimeStamp }
    fun withResponseStartTimeStamp(responseStartTimeStamp: String?) = apply { this.responseStartTimeStamp = responseStartTimeStamp }
    fun withResponseStopTimeStamp(responseStopTimeStamp: String?) = apply { this.responseStopTimeStamp = responseStopTimeStamp }
    fun withResponseTypes(responseTypes: String?) = apply { this.responseTypes = responseTypes }
    // The only Boolean field; it reaches getMandatory as a Boolean or null, not as a string like
    // the rest.
    fun withHasFollowUpQuestions(hasFollowUpQuestions: Boolean?) = apply { this.hasFollowUpQuestions = hasFollowUpQuestions }
    fun withPreviousInteractionId(previousInteractionId: String?) = apply { this.previousInteractionId = previousInteractionId }
    fun withInteractionOrigin(interactionOrigin: String?) = apply { this.interactionOrigin = interactionOrigin }
    fun withInteractionStatus(interactionStatus: String?) = apply { this.interactionStatus = interactionStatus }
    fun withServerSessionId(serverSessionId: String?) = apply { this.serverSessionId = serverSessionId }
    fun withFirstInteractionIdOfClientSession(firstInteractionIdOfClientSession: String?) = apply { this.firstInteractionIdOfClientSession = firstInteractionIdOfClientSession }
    fun withCompletedInteractionIds(completedInteractionIds: String?) = apply { this.completedInteractionIds = completedInteractionIds }
    // Takes the session time already as a String; nothing here converts it or checks that it is
    // numeric.
    fun withClientSessionTimeInSeconds(clientSessionTimeInSeconds: String?) = apply { this.clientSessionTimeInSeconds = clientSessionTimeInSeconds }
    fun withHistoryInteractionIds(historyInteractionIds: String?) = apply { this.historyInteractionIds = historyInteractionIds }
    // value is non-null Any, so extras set here are never null; writing an existing key replaces
    // its value.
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

  /**
   * Null fields are still written as keys with null values, so the map holds all twenty keys after
   * any call. Unlike the click events, logCategory and logType here are both impression.
   */
  override fun getMandatory(): Map<String, Any?> {
    mandatory["domain"] = "SRP"
    mandatory["logCategory"] = "impression"
    mandatory["logType"] = "impression"
    mandatory["pageName"] = "srp"
    mandatory["eventName"] = "ai_chat_interaction_impression"
    mandatory["clientSessionId"] = clientSessionId
    mandatory["interactionId"] = interactionId
    mandatory["requestStartTimeStamp"] = requestStartTimeStamp
    mandatory["responseStartTimeStamp"] = responseStartTimeStamp
    mandatory["responseStopTimeStamp"] = responseStopTimeStamp
    mandatory["responseTypes"] = responseTypes
    mandatory["hasFollowUpQuestions"] = hasFollowUpQuestions
    mandatory["previousInteractionId"] = previousInteractionId
    mandatory["interactionOrigin"] = interactionOrigin
    mandatory["interactionStatus"] = interactionStatus
    mandatory["serverSessionId"] = serverSessionId
    mandatory["firstInteractionIdOfClientSession"] = firstInteractionIdOfClientSession
    mandatory["completedInteractionIds"] = completedInteractionIds
    mandatory["clientSessionTimeInSeconds"] = clientSessionTimeInSeconds
    mandatory["historyInteractionIds"] = historyInteractionIds
    return mandatory
  }

  override fun getVersion(): String {
    return version
  }

  /**
   * Declares no members, so construction goes through Builder only.
   */
  companion object
}
