/*
 * Builds the log record for a click event whose event name is ai_chat_scroll_to_bottom_click, as a
 * SchemaModel with a fixed schema id and version. Callers fill the three session identifiers
 * through the nested Builder and then call build. Build passes those identifiers and the builder's
 * extra map to the private constructor. Each read of mandatory writes the fixed event keys and the
 * current identifiers into one map held by the instance and returns that same map.
 */
package com.telvilia.mobile.common.logger.aichat.schema

import com.telvilia.mobile.logger.SchemaModel

class AiChatScrollToBottomClick private constructor(
   private val serverSessionId: String?,
   private val clientSessionId: String?,
   private val lastInteractionId: String?,
   override val extra: Map<String, Any?>,
   private val mandatoryMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
) : SchemaModel {
   // Returns schemaId, which the init block assigns once per instance.
   override val id: String
      get() = schemaId
   // Uses put on the same LinkedHashMap on every read, so repeated reads replace values instead of
   // adding entries, and keys keep their first insertion order from domain to lastInteractionId.
   // Null identifiers are stored as null values, not left out.
   override val mandatory: Map<String, Any?>
      get() {
         mandatoryMap.put("domain", "SRP")
         mandatoryMap.put("logCategory", "event")
         mandatoryMap.put("logType", "click")
         mandatoryMap.put("pageName", "srp")
         mandatoryMap.put("eventName", "ai_chat_scroll_to_bottom_click")
         mandatoryMap.put("serverSessionId", serverSessionId)
         mandatoryMap.put("clientSessionId", clientSessionId)
         mandatoryMap.put("lastInteractionId", lastInteractionId)
         return mandatoryMap
      }

   override val version: String
      get() = schemaVersion

   private val schemaId: String
   private val schemaVersion: String

   init {
      schemaId = "18887"
      schemaVersion = "1"
   }

   // Every identifier defaults to null, so Builder().build() gives a model whose mandatory map
   // holds null for all three ids. Extra has no setter here and starts empty.
   class Builder(
      private var serverSessionId: String? = null,
      private var clientSessionId: String? = null,
      private var lastInteractionId: String? = null,
      private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
   ) {

      // Each setter returns the same builder, so calls can chain, as in
      // Builder().setServerSessionId(s).setLastInteractionId(i).build().
      fun setServerSessionId(serverSessionId: String?): AiChatScrollToBottomClick.Builder {
         this.serverSessionId = serverSessionId
         return this
      }

      fun setClientSessionId(clientSessionId: String?): AiChatScrollToBottomClick.Builder {
         this.clientSessionId = clientSessionId
         return this
      }

      fun setLastInteractionId(lastInteractionId: String?): AiChatScrollToBottomClick.Builder {
         this.lastInteractionId = lastInteractionId
         return this
      }

      // The built model holds this builder's extra map instance, not a copy, so the builder can be
      // reused for more builds.
      fun build(): AiChatScrollToBottomClick {
         return AiChatScrollToBottomClick(this.serverSessionId, this.clientSessionId, this.lastInteractionId, this.extra)
      }

      override fun toString(): String {
         return "Builder(serverSessionId=${this.serverSessionId}, clientSessionId=${this.clientSessionId}, lastInteractionId=${this.lastInteractionId}, extra=${this.extra})"
      }

      // Folds the fields with multiplier 31 and counts a null as 0. With all ids null and extra
      // empty, the result is 0, because an empty map's hash is 0.
      override fun hashCode(): Int {
         return (
                  ((if (this.serverSessionId == null) 0 else this.serverSessionId.hashCode()) * 31 + (if (this.clientSessionId == null)
                     0
                  else
                     this.clientSessionId.hashCode())) * 31 + (if (this.lastInteractionId == null) 0 else this.lastInteractionId.hashCode())
               ) * 31 + this.extra.hashCode()
      }

      // Checks the same four fields as hashCode. It uses null-safe == on the ids and map equality
      // on extra, and only another builder of this class can match.
      override operator fun equals(other: Any?): Boolean {
         if (this === other) {
            return true
         } else if (other !is AiChatScrollToBottomClick.Builder) {
            return false
         } else {
            val builder: AiChatScrollToBottomClick.Builder = other
            if (this.serverSessionId != builder.serverSessionId) {
               return false
            } else if (this.clientSessionId != builder.clientSessionId) {
               return false
            } else if (this.lastInteractionId != builder.lastInteractionId) {
               return false
            } else {
               return this.extra == builder.extra
            }
         }
      }
   }

   companion object
}
