/*
 * Describes the showing of the delete-selected-items confirmation popup as a SchemaModel record.
 * It follows the same Builder-then-build path as the click records but has no clickType, and it
 * sets both logCategory and logType to impression. getMandatory writes six keys into one map held
 * by the object and returns it, so repeated calls return the same instance.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartDeleteSelectedItemsPopupImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val cartId: String?,
    private val extraMap: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }) : SchemaModel {
    override fun getId(): String = "15672"

    override fun getVersion(): String = "1"

    override fun getExtra(): MutableMap<String, Any?> = extraMap

    // Only cartId is optional here: it defaults to null in the Builder and is written as a null
    // entry when setCartId is never called.
    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = domain
        mandatoryMap["logCategory"] = "impression"
        mandatoryMap["logType"] = "impression"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = eventName
        mandatoryMap["cartId"] = cartId
        return mandatoryMap
    }

    data class Builder @JvmOverloads constructor(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var cartId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        },
        private var ignoredField: Boolean? = null
    ) {
        fun setCartId(cartId: String?): Builder {
            this.cartId = cartId
            return this
        }

        fun build(): CartDeleteSelectedItemsPopupImpression {
            return CartDeleteSelectedItemsPopupImpression(
                domain,
                pageName,
                eventName,
                cartId,
                extra
            )
        }
    }
}
