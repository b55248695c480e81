/*
 * Builds the review-domain click record for the add-to-cart snackbar, as a SchemaModel whose
 * mandatory map holds fixed keys, a fixed page name and three identifiers. Builder exposes its
 * fields as public vars with null defaults, so callers can set them by named argument or by
 * assignment before build, and nothing is required.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewAddToCartSnackbarClick private constructor(
    private val vendorItemId: Long?,
    private val productId: Long?,
    private val sdpVisitKey: String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    companion object

    // The fixed fields are written again on every read.
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "review"
            field["logCategory"] = "event"
            field["logType"] = "click"
            // pageName is a constant here rather than a field, so every instance reports the same
            // page.
            field["pageName"] = "review_list_renewal_page"
            field["eventName"] = "review_add_to_cart_snackbar_click"
            field["vendorItemId"] = vendorItemId
            field["productId"] = productId
            field["sdpVisitKey"] = sdpVisitKey
            return field
        }

    override val id: String = "14159"
    override val version: String = "1"

    data class Builder(
        var vendorItemId: Long? = null,
        var productId: Long? = null,
        var sdpVisitKey: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        // The extra map given to the builder is handed to the record as the same object, not a
        // copy.
        fun build(): ReviewAddToCartSnackbarClick = ReviewAddToCartSnackbarClick(
            vendorItemId = vendorItemId,
            productId = productId,
            sdpVisitKey = sdpVisitKey,
            extra = extra,
        )
    }
}
