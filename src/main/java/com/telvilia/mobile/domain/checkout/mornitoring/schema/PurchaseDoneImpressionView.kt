/*
 * Logs the order-page impression for a completed deal purchase, carrying orderId and price as
 * strings next to fixed checkout and impression values. Values flow from the Builder setters
 * through build() into the private constructor. getMandatory() writes them last, after the five
 * fixed keys.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 2355
 */
class PurchaseDoneImpressionView private constructor(
    private val orderId: String?,
    private val price: String?,
    override val extra: Map<String, Any?>,
): SchemaModel {
    /**
     * getId() returns this value, which matches the number in the class comment; schemaVersion is
     * a separate constant.
     */
    private val schemaId: String = "2355"
    private val schemaVersion: String = "1"
    private val mandatoryFields: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null }
    override fun getId(): String {
        return schemaId
    }
    override fun getVersion(): String {
        return schemaVersion
    }
    override fun getMandatory(): Map<String, Any?> {
        mandatoryFields["domain"] = "checkout"
        mandatoryFields["logCategory"] = "impression"
        mandatoryFields["logType"] = "impression"
        mandatoryFields["pageName"] = "order_page"
        mandatoryFields["eventName"] = "deal_purchase_complete"
        mandatoryFields["orderId"] = orderId
        mandatoryFields["price"] = price
        return mandatoryFields
    }
    data class Builder(
        private var orderId: String? = null,
        private var price: String? = null,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault{ null },
    ) {
        fun setOrderId(orderId: String?) = apply {
            this.orderId = orderId
        }
        // The price is stored as given, with no parsing or formatting. So "12.50" reaches the log
        // as exactly that string, and null leaves the price entry null.
        fun setPrice(price: String?) = apply {
            this.price = price
        }
        fun build(): PurchaseDoneImpressionView {
            return PurchaseDoneImpressionView(
                orderId = orderId,
                price = price,
                extra = extra,
            )
        }
    }
    companion object
}
