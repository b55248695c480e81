/*
 * Describes a click on the SRP bottom sheet's close button as a SchemaModel log record. A caller
 * fills a Builder with nullable session, interaction and dismiss-type strings, then calls build(),
 * which hands those values and the Builder's extra map to the private constructor. The logger side
 * then reads getMandatory(), which combines fixed schema constants with the stored values. getId()
 * and getVersion() return this schema's constant id and version strings.
 */
package com.telvilia.mobile.common.logger.aichat.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only the Builder can create instances, so mandatory always starts as a fresh empty map;
 * withDefault makes getValue return null for a missing key instead of throwing.
 */
class AiChatBottomsheetClosebuttonClick private constructor(
    private val clientSessionId: String?,
    private val lastInteractionId: String?,
    private val lastInteractionStatus: String?,
    private val serverSessionId: String?,
    private val chatDismissType: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    private val schemaId: String = "18781"
    private val schemaVersion: String = "1"

    override fun getExtra(): Map<String, Any?> = extra

    // The fixed schema fields are written into the map on every call.
    override fun getMandatory(): Map<String, Any?> {
        // put replaces by key, so repeated calls keep exactly ten entries rather than growing.
        // Unset fields are still written with null values, so every key is present. The returned
        // object is this instance's own mutable map, not a copy.
        return mandatory.apply {
            put("domain", "SRP")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "srp")
            put("eventName", "ai_chat_bottomsheet_closebutton_click")
            put("clientSessionId", clientSessionId)
            put("lastInteractionId", lastInteractionId)
            put("lastInteractionStatus", lastInteractionStatus)
            put("serverSessionId", serverSessionId)
            put("chatDismissType", chatDismissType)
        }
    }

    override fun getVersion(): String = schemaVersion

    override fun getId(): String = schemaId

    // All fields start null and extra starts empty. Because this is a data class, two builders
    // holding equal values compare equal.
    data class Builder(
        private var clientSessionId: String? = null,
        private var lastInteractionId: String? = null,
        private var lastInteractionStatus: String? = null,
        private var serverSessionId: String? = null,
        private var chatDismissType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        // The built object keeps a reference to this Builder's extra map rather than a copy.
        fun build(): AiChatBottomsheetClosebuttonClick {
            return AiChatBottomsheetClosebuttonClick(
                clientSessionId,
                lastInteractionId,
                lastInteractionStatus,
                serverSessionId,
                chatDismissType,
                extra = extra
            )
        }

        // Each setter returns the same Builder through apply, so calls can be chained before
        // build().
        fun setChatDismissType(chatDismissType: String?) = apply { this.chatDismissType = chatDismissType }
        fun setClientSessionId(clientSessionId: String?) = apply { this.clientSessionId = clientSessionId }
        fun setLastInteractionId(lastInteractionId: String?) = apply { this.lastInteractionId = lastInteractionId }
        fun setLastInteractionStatus(lastInteractionStatus: String?) = apply { this.lastInteractionStatus = lastInteractionStatus }
        fun setServerSessionId(serverSessionId: String?) = apply { this.serverSessionId = serverSessionId }
    }
}
