/*
 * Defines the cart log schema for choosing an item quantity from a picker. Page and event names
 * must be supplied when the Builder is created, either through the two-argument constructor or the
 * primary one. After that, only the vendor item id and the quantity list can be changed. build()
 * copies Builder state into the schema, and mandatory exposes it under cart/event/click tags in
 * one reused map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * model : CartItemQuantityChangePickerClick
 * desc : 카트 상품 수량 선택 이벤트 스키마.
 */
class CartItemQuantityChangePickerClick private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val vendorItemId: Long?,
    private val changeQuantityList: String?,
    private val extraAttributes: String?,
    override val extra: Map<String,Any?>
): SchemaModel {
    /**
     * pageName and eventName have no defaults, so no Builder can be created without them;
     * ignoredField is never read by build().
     */
    data class Builder(
        private var pageName: String?,
        private var eventName: String?,
        private var vendorItemId: Long? = null,
        private var changeQuantityList: String? = null,
        private var extraAttributes: String? = null,
        private val extra: Map<String,Any?> = mutableMapOf<String, Any?>().withDefault{ null },
        private var ignoredField: Boolean? = null
    ) {
        // Two-argument entry point; ignoredField only keeps its signature apart from the primary constructor
        constructor(pageName: String?, eventName: String?) : this(pageName, eventName, ignoredField = null)

        fun setVendorItemId(vendorItemId: Long?) = apply { this.vendorItemId = vendorItemId }
        fun setChangeQuantityList(changeQuantityList: String?) = apply { this.changeQuantityList = changeQuantityList }

        // extraAttributes has no setter, so it is null unless given to the primary constructor.
        fun build() = CartItemQuantityChangePickerClick(
            pageName = pageName,
            eventName = eventName,
            vendorItemId = vendorItemId,
            changeQuantityList = changeQuantityList,
            extraAttributes = extraAttributes,
            extra = extra
        )
    }

    override val mandatory: Map<String,Any?>
        get() = mandatoryFields.apply {
            put("domain","cart")
            put("logCategory","event")
            put("logType","click")
            put("pageName",pageName)
            put("eventName",eventName)
            put("vendorItemId",vendorItemId)
            // changeQuantityList is stored and logged as a single String, not as a collection.
            put("changeQuantityList",changeQuantityList)
            put("extraAttributes",extraAttributes)
        }

    private val mandatoryFields = mutableMapOf<String,Any?>().withDefault { null }

    override val id: String
        get() = "13025"

    override val version: String
        get() = "1"

    companion object
}
