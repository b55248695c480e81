/*
 * Describes one review snackbar impression log record. The Builder carries three nullable ids and
 * an extra map into the private constructor. The SchemaModel overrides then expose a fixed id and
 * version, plus a mandatory map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewAddToCartSnackbarImpression private constructor(
    private val vendorItemId: Long?,
    private val productId: Long?,
    private val sdpVisitKey: String?,
    private val extraParams: MutableMap<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Fixed schema id and version returned through id and version, identical for every instance.
    private val schemaId: String = "14158"
    private val schemaVersion: String = "1"

    override val id: String
        get() = schemaId

    override val version: String
        get() = schemaVersion

    override val mandatory: Map<String, Any?>
        get() {
            // Each read rewrites these keys in the one mandatoryParams map and returns that same
            // map, so earlier returned references see later values.
            mandatoryParams["domain"] = "review"
            mandatoryParams["logCategory"] = "impression"
            mandatoryParams["logType"] = "impression"
            mandatoryParams["pageName"] = "review_list_renewal_page"
            mandatoryParams["eventName"] = "review_add_to_cart_snackbar_impression"
            mandatoryParams["vendorItemId"] = vendorItemId
            mandatoryParams["productId"] = productId
            mandatoryParams["sdpVisitKey"] = sdpVisitKey
            return mandatoryParams
        }

    override val extra: Map<String, Any?>
        get() = extraParams

    data class Builder(
        private var vendorItemId: Long? = null,
        private var productId: Long? = null,
        private var sdpVisitKey: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // With no setters, the ids come only from Builder constructor arguments, null by default;
        // the extra map is passed by reference, so the builder and the record share it.
        fun build() = ReviewAddToCartSnackbarImpression(vendorItemId, productId, sdpVisitKey, extra)
    }

    companion object
}
