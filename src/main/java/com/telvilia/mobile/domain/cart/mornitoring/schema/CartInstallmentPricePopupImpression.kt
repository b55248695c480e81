/*
 * Describes the impression event for the cart's installment-price popup as a schema model that
 * carries a cart id, a cart session id and a popup type. A caller creates a Builder, sets any of
 * the three values through chained setters and calls build. Each read of mandatory copies those
 * values into one map, next to the constant domain, category, type, page and event name.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartInstallmentPricePopupImpression private constructor(
        private val cartId: String?,
        private val cartSessionId: String?,
        private val popupType: String?,
        override val extra: Map<String, Any?>
) : SchemaModel {

    override val id = "18215"

    override val version = "1"

    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { null }

    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cart"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "cart"
            mandatoryFields["eventName"] = "cart_installment_price_popup_impression"
            // A value the builder never set arrives here as null, so its key is still present in
            // the map with a null value rather than absent.
            mandatoryFields["cartId"] = cartId
            mandatoryFields["cartSessionId"] = cartSessionId
            mandatoryFields["popupType"] = popupType
            return mandatoryFields
        }

    data class Builder(
            private var cartId: String? = null,
            private var cartSessionId: String? = null,
            private var popupType: String? = null,

            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        fun build(): CartInstallmentPricePopupImpression {
            return CartInstallmentPricePopupImpression(
                    cartId,
                    cartSessionId,
                    popupType,

                    extra
            )
        }

        // Each setter returns the same builder so calls can chain, and a later call overwrites an
        // earlier one.
        fun setCartId(cartId: String?): Builder {
            this.cartId = cartId
            return this
        }

        fun setCartSessionId(cartSessionId: String?): Builder {
            this.cartSessionId = cartSessionId
            return this
        }

        fun setPopupType(popupType: String?): Builder {
            this.popupType = popupType
            return this
        }
    }

    companion object
}
