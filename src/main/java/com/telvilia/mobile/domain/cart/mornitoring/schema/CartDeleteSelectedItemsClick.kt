/*
 * Describes a click on the cart control that deletes the selected items, as a SchemaModel record.
 * Callers create a Builder with domain, page name and event name, may chain setCartId and
 * setVendorItemIdList, and then call build. build copies the values into the record's private
 * fields and passes the extra map along unchanged. getMandatory fills one map that the object
 * holds for its lifetime, so each call returns that same instance.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartDeleteSelectedItemsClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val cartId: String?,
    private val vendorItemIdList: String?,
    private val extraMap: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }) : SchemaModel {
    override fun getId(): String = "15671"

    override fun getVersion(): String = "1"

    override fun getExtra(): MutableMap<String, Any?> = extraMap

    // Each call reassigns all seven keys, so changes a caller made to these entries in the
    // returned map are overwritten, while any other keys it added remain.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = domain
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = eventName
        mandatoryMap["cartId"] = cartId
        mandatoryMap["vendorItemIdList"] = vendorItemIdList
        return mandatoryMap
    }

    data class Builder @JvmOverloads constructor(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var cartId: String? = null,
        private var vendorItemIdList: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        },
        private var ignoredField: Boolean? = null
    ) {
        fun setCartId(cartId: String?): Builder {
            this.cartId = cartId
            return this
        }

        fun setVendorItemIdList(vendorItemIdList: String?): Builder{
            this.vendorItemIdList = vendorItemIdList
            return this
        }

        fun build(): CartDeleteSelectedItemsClick {
            return CartDeleteSelectedItemsClick(
                domain,
                pageName,
                eventName,
                cartId,
                vendorItemIdList,
                extra
            )
        }
    }

}
