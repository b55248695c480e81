/*
 * Describes the user's choice in the delete-selected-items confirmation popup as a SchemaModel
 * record. The Builder takes the ClickType enum, and build stores only its string value, so a null
 * choice becomes a null clickType entry. getMandatory refreshes seven keys in a map kept for the
 * object's lifetime and returns that same map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartDeleteSelectedItemsPopupClick private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val cartId: String?,
    private val clickType : String?,
    private val extraMap: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
        null
    }) : SchemaModel {
    override fun getId(): String = "15673"

    override fun getVersion(): String = "1"

    override fun getExtra(): MutableMap<String, Any?> = extraMap

    override fun getMandatory(): MutableMap<String, Any?> {
        mandatoryMap["domain"] = domain
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = pageName
        mandatoryMap["eventName"] = eventName
        mandatoryMap["cartId"] = cartId
        mandatoryMap["clickType"] = clickType
        return mandatoryMap
    }

    data class Builder @JvmOverloads constructor(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private var cartId: String? = null,
        private var clickType : CartDeleteSelectedItemsPopupClick.ClickType?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault {
            null
        },
        private var ignoredField: Boolean? = null
    ) {
        fun setCartId(cartId: String?): Builder {
            this.cartId = cartId
            return this
        }

        // The enum is turned into its text here: ClickType.CANCEL is stored as "Cancel". The extra
        // map is handed over as the same object, so later changes made through the builder's map
        // also show up in getExtra.
        fun build(): CartDeleteSelectedItemsPopupClick {
            return CartDeleteSelectedItemsPopupClick(
                domain,
                pageName,
                eventName,
                cartId,
                clickType?.value,
                extra
            )
        }
    }

    // The value strings, not the enum constant names, are what getMandatory reports under
    // clickType.
    enum class ClickType(val value: String) {
        CONTINUE("Continue"),
        CANCEL("Cancel")
    }
}
