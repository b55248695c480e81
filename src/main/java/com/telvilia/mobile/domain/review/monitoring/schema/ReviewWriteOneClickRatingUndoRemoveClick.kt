/*
 * Describes the click that removes a reviewable product on the add-review list page, as a
 * SchemaModel with the fixed id "5768" and version "1". Every Builder field defaults to null and
 * is filled through chained setters, and build() copies the five identifiers into the model.
 * getMandatory then merges them with the fixed domain, category, type, page and event name in one
 * map that callers read through the SchemaModel interface.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewWriteOneClickRatingUndoRemoveClick private constructor(
    private val productId: Long?,
    private val serviceType: String?,
    private val vendorId: String?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val extra: MutableMap<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    private val schemaId = "5768"
    private val schemaVersion = "1"

    override fun getExtra(): Map<String, Any?> {
        return extra
    }

    override fun getId(): String {
        return schemaId;
    }

    /**
     * The same fixed set of keys is written on each call, so calling this repeatedly only
     * overwrites the same entries. Identifiers never set on the Builder appear as keys with null
     * values.
     */
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields.put(key = "domain", value = "review")
        mandatoryFields.put(key = "logCategory", value = "event")
        mandatoryFields.put(key = "logType", value = "click")
        mandatoryFields.put(key = "pageName", value = "add_review_list_page")
        mandatoryFields.put(key = "eventName", value = "click_review_delete_reviewable_product")

        mandatoryFields.put(key = "productId", value = productId)
        mandatoryFields.put(key = "serviceType", value = serviceType)
        mandatoryFields.put(key = "vendorId", value = vendorId)
        mandatoryFields.put(key = "itemId", value = itemId)
        mandatoryFields.put(key = "vendorItemId", value = vendorItemId)

        return mandatoryFields
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    data class Builder(
        private var productId: Long? = null,
        private var serviceType: String? = null,
        private var vendorId: String? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>()
    ) {

        /**
         * The setters take non-null arguments, so once a field is set it cannot be cleared back to
         * null through them; it can only be replaced with another value.
         */
        fun setProductId(productId: Long) : Builder {
            this.productId = productId

            return this
        }

        fun setServiceType(serviceType: String) : Builder {
            this.serviceType = serviceType

            return this
        }

        fun setVendorId(vendorId: String) : Builder {
            this.vendorId = vendorId

            return this
        }

        fun setItemId(itemId: Long) : Builder {
            this.itemId = itemId

            return this
        }

        fun setVendorItemId(vendorItemId: Long) : Builder {
            this.vendorItemId = vendorItemId

            return this
        }

        /**
         * The Builder's extra map is handed over as is, so the Builder and the built event share
         * it.
         */
        fun build() = ReviewWriteOneClickRatingUndoRemoveClick(
                productId = productId,
                serviceType = serviceType,
                vendorId = vendorId,
                itemId = itemId,
                vendorItemId = vendorItemId,
                extra = extra
        )
    }

    companion object
}
