/*
 * Describes the SRP AI chat bottom sheet being shown as a SchemaModel log record. Values flow one
 * way: Builder setters, then build() into the private constructor, then getMandatory(), where
 * fixed schema constants are combined with the client session, search and server session ids.
 * getId() and getVersion() return constant strings.
 */
package com.telvilia.mobile.common.logger.aichat.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so mandatory always starts empty; the withDefault wrapper only
 * changes getValue lookups.
 */
class AiChatBottomsheetImpression private constructor(
    private val clientSessionId: String?,
    private val searchId: String?,
    private val serverSessionId: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    private val schemaId: String = "18776"
    private val schemaVersion: String = "1"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = schemaId

    // The fixed schema fields are written into the map on every call.
    override fun getMandatory(): Map<String, Any?> {
        // Writes eight keys each call, replacing earlier values, so the map never grows. Null ids
        // are stored as null entries, not left out.
        return mandatory.apply {
            put("domain", "SRP")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "ai_chat_bottomsheet_impression")
            put("clientSessionId", clientSessionId)
            put("searchId", searchId)
            put("serverSessionId", serverSessionId)
        }
    }

    override fun getVersion(): String = schemaVersion

    // Every field defaults to null. Setters chain through apply, and build() passes along this
    // Builder's extra map itself, not a copy.
    data class Builder(
        private var clientSessionId: String? = null,
        private var searchId: String? = null,
        private var serverSessionId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun build(): AiChatBottomsheetImpression {
            return AiChatBottomsheetImpression(
                clientSessionId,
                searchId,
                serverSessionId,
                extra = extra
            )
        }

        fun setClientSessionId(clientSessionId: String?) = apply { this.clientSessionId = clientSessionId }
        fun setSearchId(searchId: String?) = apply { this.searchId = searchId }
        fun setServerSessionId(serverSessionId: String?) = apply { this.serverSessionId = serverSessionId }
    }
}
