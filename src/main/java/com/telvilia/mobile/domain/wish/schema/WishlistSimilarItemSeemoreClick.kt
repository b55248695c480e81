/*
 * Describes the wish list's similar-item "see more" click as a log record that implements
 * SchemaModel. Callers set up to three source identifiers on a Builder and call build(). The
 * result exposes a fixed id and version, plus a mandatory map that joins constant event fields
 * with those identifiers.
 */
package com.telvilia.mobile.domain.wish.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The private constructor means instances come only from Builder.build(). mandatoryMap defaults to
 * a fresh insertion-ordered map, which the mandatory getter fills in.
 */
class WishlistSimilarItemSeemoreClick private constructor(
    private val sourceProductId: String?,
    private val sourceItemId: String?,
    private val sourceVendorItemId: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id: String = "11477"

    override val version: String = "1"

    data class Builder (
        var sourceProductId: String? = null,
        var sourceItemId: String? = null,
        var sourceVendorItemId: String? = null,
        val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null }
    ) {
        fun sourceProductId(sourceProductId: String?): Builder {
            this.sourceProductId = sourceProductId
            return this
        }

        fun sourceItemId(sourceItemId: String?): Builder {
            this.sourceItemId = sourceItemId
            return this
        }

        fun sourceVendorItemId(sourceVendorItemId: String?): Builder {
            this.sourceVendorItemId = sourceVendorItemId
            return this
        }

        fun build(): WishlistSimilarItemSeemoreClick {
            return WishlistSimilarItemSeemoreClick(sourceProductId, sourceItemId, sourceVendorItemId, extra = extra)
        }
    }

    // Each read rewrites the same map rather than building a new one, so every caller gets one
    // shared instance. Keys keep the order of the first read. A null identifier is stored as a
    // null value rather than left out.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "cart"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = "wish_list"
            mandatoryMap["eventName"] = "wishlist_similar_item_seemore_click"

            mandatoryMap["sourceProductId"] = sourceProductId
            mandatoryMap["sourceItemId"] = sourceItemId
            mandatoryMap["sourceVendorItemId"] = sourceVendorItemId
            return mandatoryMap
        }

        companion object {

    }
}
