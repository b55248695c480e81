/*
 * Builds the visual search question click event, the smallest schema here. A Builder holding a
 * session ID and an extra map feeds the private constructor, and mandatory adds fixed domain,
 * category, page and event keys.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class VisualSearchQuestionClick private constructor(
    private val clientSessionId: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = SCHEMA_ID
    override val version: String = SCHEMA_VERSION

    // Puts only six keys. A null clientSessionId is still put, so the key is present with a null
    // value.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.apply {
/* start mandatory */
            put("domain", "visual_search")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "visual_search_page")
            put("eventName", "visual_search_question_click")
            put("clientSessionId", clientSessionId)
/* end mandatory */
        }

    @SuppressWarnings("unused", "MagicNumber")
    data class Builder (
        private var clientSessionId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // This is a positional call, so the argument order must match the constructor.
        fun build(): VisualSearchQuestionClick = VisualSearchQuestionClick(clientSessionId, extra)
    }
    companion object {
        private const val SCHEMA_ID = "19271"
        private const val SCHEMA_VERSION = "1"
    }
}
