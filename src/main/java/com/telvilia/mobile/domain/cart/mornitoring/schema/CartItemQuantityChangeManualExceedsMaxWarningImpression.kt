/*
 * Defines the cart log schema for the warning shown when a manually entered quantity exceeds the
 * maximum orderable amount. Values flow from the Builder setters through build() into private
 * fields. Mandatory then writes them, with fixed cart and impression tags, into one reused map. It
 * mirrors the manual-click schema field for field, differing in the logCategory and logType
 * values, the id, and the put order of the two quantity fields.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * model : CartItemQuantityChangeManualExceedsMaxWarningImpression
 * desc : 카트 상품 수량 수동입력이 최대 주문 가능 수량 초과로 인한 경고 노출 스키마
 */
class CartItemQuantityChangeManualExceedsMaxWarningImpression private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val vendorItemId: Long?,
    private val changeQuantityManual: Long?,
    private val changeQuantityLimit: Long?,
    override val extra: Map<String,Any?>
): SchemaModel {
    /**
     * Builder state is mutable and reaches the schema only at build(); the extra map is passed by
     * reference, not copied.
     */
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var vendorItemId: Long? = null,
        private var changeQuantityManual: Long? = null,
        private var changeQuantityLimit: Long? = null,
        private val extra: Map<String,Any?> = mutableMapOf<String, Any?>().withDefault{ null }
    ) {
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setChangeQuantityManual(changeQuantityManual: Long?) = apply { this.changeQuantityManual = changeQuantityManual }
        fun setChangeQuantityLimit(changeQuantityLimit: Long?) = apply { this.changeQuantityLimit = changeQuantityLimit }

        fun build() = CartItemQuantityChangeManualExceedsMaxWarningImpression(
            pageName = pageName,
            eventName = eventName,
            vendorItemId = vendorItemId,
            changeQuantityManual = changeQuantityManual,
            changeQuantityLimit = changeQuantityLimit,
            extra = extra
        )
    }

    override val mandatory: Map<String,Any?>
        get() = mandatoryFields.apply {
            put("domain","cart")
            // Both logCategory and logType are "impression" here, unlike the click schemas, which
            // use event and click.
            put("logCategory","impression")
            put("logType","impression")
            put("pageName",pageName)
            put("eventName",eventName)
            put("vendorItemId",vendorItemId)
            // Manual quantity is written before the limit; mutableMapOf keeps insertion order, so
            // iteration lists them in this order.
            put("changeQuantityManual",changeQuantityManual)
            put("changeQuantityLimit",changeQuantityLimit)
        }

    private val mandatoryFields = mutableMapOf<String,Any?>().withDefault { null }

    override val id: String
        get() = "13027"

    override val version: String
        get() = "1"

    companion object
}
