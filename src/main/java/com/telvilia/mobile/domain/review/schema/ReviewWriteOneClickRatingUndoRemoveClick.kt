/*
 * Builds the click log event for removing a reviewable product from the add-review list page. A
 * Builder gathers a Long productId, itemId and vendorItemId, and a String serviceType and
 * vendorId. build() passes these positionally, with the extra map, to the private constructor.
 * Each read of mandatory fills the instance's own map with fixed domain, category, type, page and
 * event names, followed by the five values.
 */
package com.telvilia.mobile.domain.review.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewWriteOneClickRatingUndoRemoveClick private constructor(
    private val productId: Long?,
    private val serviceType: String?,
    private val vendorId: String?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    override val extra: MutableMap<String, Any>,
    _mandatory: MutableMap<String, Any?> = mutableMapOf())
: SchemaModel {
    override val id = "5768"
    override val version = "1"
    // The fixed schema fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?> = _mandatory
        get() {
            field["domain"] = "review"
            field["logCategory"] = "event"
            field["logType"] = "click"
            field["pageName"] = "add_review_list_page"
            field["eventName"] = "click_review_delete_reviewable_product"
            // Ids stay Long here. Any one left unset on the builder is stored as a null entry.
            field["productId"] = productId
            field["serviceType"] = serviceType
            field["vendorId"] = vendorId
            field["itemId"] = itemId
            field["vendorItemId"] = vendorItemId
            return field
        }
    data class Builder(
        private var productId: Long? = null,
        private var serviceType: String? = null,
        private var vendorId: String? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private val extra: MutableMap<String, Any> = mutableMapOf()) {
        /**
         * The setters take non-null values, so a null id cannot be set explicitly. It can only be
         * left unset.
         */
        fun setProductId(value: Long) = apply { productId = value }
        fun setServiceType(value: String) = apply { serviceType = value }
        fun setVendorId(value: String) = apply { vendorId = value }
        fun setItemId(value: Long) = apply { itemId = value }
        fun setVendorItemId(value: Long) = apply { vendorItemId = value }
        /**
         * The arguments are positional, and three of them are Long?. Reordering the constructor
         * parameters without updating this call would still compile but would swap the ids.
         */
        fun build() = ReviewWriteOneClickRatingUndoRemoveClick(productId, serviceType, vendorId, itemId, vendorItemId, extra)
    }

    companion object
}
