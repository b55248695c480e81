/*
 * Records that an error message was shown for one AI chat interaction, as a SchemaModel log record
 * for the SRP page. A caller sets up to seven nullable fields on the Builder, then build() passes
 * them and the Builder's extra map to the private constructor. getMandatory() combines those
 * fields with fixed domain, category, type, page and event name constants. getId() and
 * getVersion() return this schema's constant id and version.
 */
package com.telvilia.mobile.common.logger.aichat.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only the Builder can construct this, so mandatory always starts as a new empty map whose
 * withDefault makes getValue return null for missing keys.
 */
class AiChatEntityErrorMessageImpression private constructor(
    private val clientSessionId: String?,
    private val interactionId: String?,
    private val errorMessage: String?,
    private val isRetryAvailable: Boolean?,
    private val serverSessionId: String?,
    private val errorType: String?,
    private val errorCodeString: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    private val schemaId: String = "18782"
    private val schemaVersion: String = "1"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = schemaId

    // The fixed schema fields are written into the map on every call.
    override fun getMandatory(): Map<String, Any?> {
        // Each call overwrites the same twelve keys: five constants plus seven fields. The map
        // therefore stays at twelve entries, and fields never set still appear with null values.
        return mandatory.apply {
            put("domain", "SRP")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "ai_chat_entity_error_message_impression")
            put("clientSessionId", clientSessionId)
            put("interactionId", interactionId)
            put("errorMessage", errorMessage)
            // Stored as a nullable Boolean, so an unset value is logged as null and stays distinct
            // from false.
            put("isRetryAvailable", isRetryAvailable)
            put("serverSessionId", serverSessionId)
            put("errorType", errorType)
            put("errorCodeString", errorCodeString)
        }
    }

    override fun getVersion(): String = schemaVersion

    // Fields start null and extra starts empty. As a data class, builders with equal field values
    // compare equal.
    data class Builder(
        private var clientSessionId: String? = null,
        private var interactionId: String? = null,
        private var errorMessage: String? = null,
        private var isRetryAvailable: Boolean? = null,
        private var serverSessionId: String? = null,
        private var errorType: String? = null,
        private var errorCodeString: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        // The field order here must match the constructor's positional parameters; two adjacent
        // String fields that are swapped would still compile. The extra map is passed by
        // reference.
        fun build(): AiChatEntityErrorMessageImpression {
            return AiChatEntityErrorMessageImpression(
                clientSessionId,
                interactionId,
                errorMessage,
                isRetryAvailable,
                serverSessionId,
                errorType,
                errorCodeString,
                extra = extra
            )
        }

        fun setClientSessionId(clientSessionId: String?) = apply { this.clientSessionId = clientSessionId }
        fun setErrorCodeString(errorCodeString: String?) = apply { this.errorCodeString = errorCodeString }
        fun setErrorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }
        fun setErrorType(errorType: String?) = apply { this.errorType = errorType }
        fun setInteractionId(interactionId: String?) = apply { this.interactionId = interactionId }
        // Like every setter here, this returns the Builder itself, so calls can be chained and
        // finished with build().
        fun setIsRetryAvailable(isRetryAvailable: Boolean?) = apply { this.isRetryAvailable = isRetryAvailable }
        fun setServerSessionId(serverSessionId: String?) = apply { this.serverSessionId = serverSessionId }
    }
}
