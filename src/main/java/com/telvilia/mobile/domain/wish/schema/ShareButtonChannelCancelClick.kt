/*
 * Describes the wish-list share-channel cancel click log entry; it has only fixed mandatory
 * values, so the builder carries nothing but the extra map.
 */
package com.telvilia.mobile.domain.wish.schema

import com.telvilia.mobile.logger.SchemaModel

class ShareButtonChannelCancelClick private constructor(override val extra: Map<String, Any?>,
                                                        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }): SchemaModel {
    override val id = "14110"
    override val version = "1"
    override val mandatory: Map<String, Any?>
        get() {
            // All five values are constants, so every read returns the same content in the same
            // shared map.
            mandatoryFields["domain"] = "wish"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "wishlist"
            mandatoryFields["eventName"] = "share_button_channel_cancel_click"
            return mandatoryFields
        }

    data class Builder(private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) {
        fun build() = ShareButtonChannelCancelClick(extra)
    }

    companion object
}
