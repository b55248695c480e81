/*
 * Defines the cart log schema for a manually typed item quantity. A Builder collects page, event,
 * vendor item and quantity values, and build() copies them into the instance's private fields. The
 * mandatory property then writes those values into a key-value map under fixed cart/event/click
 * tags. The id and version getters return constants, and extra is passed through from the Builder.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * model : CartItemQuantityChangeManualClick
 * desc : 카트 상품 수량 수동입력 이벤트 스키마.
 */
class CartItemQuantityChangeManualClick private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val vendorItemId: Long?,
    private val changeQuantityLimit: Long?,
    private val changeQuantityManual: Long?,
    override val extra: Map<String,Any?>
): SchemaModel {
    /**
     * Every field defaults to null, so build() succeeds even when no setter was called, and those
     * nulls then appear as null values in mandatory.
     */
    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var vendorItemId: Long? = null,
        private var changeQuantityLimit: Long? = null,
        private var changeQuantityManual: Long? = null,
        private val extra: Map<String,Any?> = mutableMapOf<String,Any?>().withDefault{ null }
    ) {
        // Takes a non-null String although the stored field is nullable; only the Long setters
        // accept null.
        fun setPageName(pageName: String) = apply { this.pageName = pageName }
        fun setEventName(eventName: String) = apply { this.eventName = eventName }
        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setChangeQuantityLimit(changeQuantityLimit: Long?) = apply { this.changeQuantityLimit = changeQuantityLimit }
        fun setChangeQuantityManual(changeQuantityManual: Long?) = apply { this.changeQuantityManual = changeQuantityManual }

        fun build() = CartItemQuantityChangeManualClick(
            pageName = pageName,
            eventName = eventName,
            vendorItemId = vendorItemId,
            changeQuantityLimit = changeQuantityLimit,
            changeQuantityManual = changeQuantityManual,
            extra = extra
        )
    }

    /**
     * Each read writes all eight keys into the same mandatoryFields map and returns that map, so
     * repeated reads give one instance with identical contents.
     */
    override val mandatory: Map<String,Any?>
        get() = mandatoryFields.apply {
            put("domain","cart")
            put("logCategory","event")
            put("logType","click")
            put("pageName",pageName)
            put("eventName",eventName)
            put("vendorItemId",vendorItemId)
            put("changeQuantityLimit",changeQuantityLimit)
            put("changeQuantityManual",changeQuantityManual)
        }

    private val mandatoryFields = mutableMapOf<String,Any?>().withDefault { null }

    override val id: String
        get() = "13026"

    override val version: String
        get() = "1"

    companion object
}
