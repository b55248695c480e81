/*
 * Models the cart click event for an item's image or text link as a schema model whose page name
 * is picked by enum rather than fixed. A Builder starts from a PageName, is filled through chained
 * setters and is turned into an instance by build, which converts the enum to its string. Each
 * read of mandatory then writes the constant domain, category, type and event name, plus every
 * carried value, nulls included, into one map.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartItemImageOrTextLinkClick private constructor(
        private val pageName: String?,
        private val cartSessionId: String?,
        private val valid: Boolean?,
        private val checkoutId: Long?,
        private val vendorItemId: Long?,
        private val cartId: String?,
        private val extraAttributes: String?,
        private val itemLocation: String?,
        private val clickArea: String?,
        private val premiumCategory: String?,
        private val isPremiumFresh: Boolean?,
        private val rocketMarketType: String?,
        private val isCcidEligible: Boolean?,
        private val displayCcidBadge: Boolean?,
        private val isPremiumGrocery: Boolean?,
        override val extra: Map<String, Any?>
) : SchemaModel {

    override val id = "455"

    override val version = "8"

    private val mandatoryFields = mutableMapOf<String, Any?>().withDefault { null }

    /**
     * Unlike the impression schemas, this event is filed under category event with type click. All
     * 19 keys are written on every read, so an unset value shows up as a key mapped to null.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "cart"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = "image_or_text_link"
            mandatoryFields["cartSessionId"] = cartSessionId
            mandatoryFields["valid"] = valid
            mandatoryFields["checkoutId"] = checkoutId
            mandatoryFields["vendorItemId"] = vendorItemId
            mandatoryFields["cartId"] = cartId
            mandatoryFields["extraAttributes"] = extraAttributes
            mandatoryFields["itemLocation"] = itemLocation
            mandatoryFields["clickArea"] = clickArea
            mandatoryFields["premiumCategory"] = premiumCategory
            mandatoryFields["isPremiumFresh"] = isPremiumFresh
            mandatoryFields["rocketMarketType"] = rocketMarketType
            mandatoryFields["isCcidEligible"] = isCcidEligible
            mandatoryFields["displayCcidBadge"] = displayCcidBadge
            mandatoryFields["isPremiumGrocery"] = isPremiumGrocery
            return mandatoryFields
        }

    /**
     * The value string, not the enum name, is what reaches the map: CHECKOUT_FORM is logged as
     * checkout_form.
     */
    enum class PageName(val value: String) {
        CART("cart"),
        CHECKOUT_FORM("checkout_form")
    }

    /**
     * Only callers inside the module can use this primary constructor. checkoutId,
     * extraAttributes, isCcidEligible and displayCcidBadge can be set only here, since the builder
     * has no setter for them.
     */
    data class Builder internal constructor(
            private var pageName: PageName?,

            private var cartSessionId: String? = null,
            private var valid: Boolean? = null,
            private var checkoutId: Long? = null,
            private var vendorItemId: Long? = null,
            private var cartId: String? = null,
            private var extraAttributes: String? = null,
            private var itemLocation: String? = null,
            private var clickArea: String? = null,
            private var premiumCategory: String? = null,
            private var isPremiumFresh: Boolean? = null,
            private var rocketMarketType: String? = null,
            private var isCcidEligible: Boolean? = null,
            private var displayCcidBadge: Boolean? = null,
            private var isPremiumGrocery: Boolean? = null,

            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },

            private var ignoredField: Boolean? = null) {

        // Public way to start a builder from a page alone. Naming ignoredField makes the
        // delegation resolve to the primary constructor instead of to this one, which a bare
        // single-argument call would match.
        constructor(pageName: PageName?) : this(pageName, ignoredField = null)

        fun setCartSessionId(cartSessionId: String?): Builder {
            this.cartSessionId = cartSessionId
            return this
        }

        fun setValid(valid: Boolean?): Builder {
            this.valid = valid
            return this
        }

        fun setCartId(cartId: String?): Builder {
            this.cartId = cartId
            return this
        }

        fun setClickArea(clickArea: String?): Builder {
            this.clickArea = clickArea
            return this
        }

        // Sets the isPremiumFresh key; the setter name drops the is prefix, as setPremiumGrocery
        // does.
        fun setPremiumFresh(isPremiumFresh: Boolean?): Builder {
            this.isPremiumFresh = isPremiumFresh
            return this
        }

        fun setPremiumGrocery(isPremiumGrocery: Boolean?): Builder {
            this.isPremiumGrocery = isPremiumGrocery
            return this
        }

        fun setItemLocation(itemLocation: String?): Builder {
            this.itemLocation = itemLocation
            return this
        }

        fun setPremiumCategory(premiumCategory: String?): Builder {
            this.premiumCategory = premiumCategory
            return this
        }

        fun setRocketMarketType(rocketMarketType: String?): Builder {
            this.rocketMarketType = rocketMarketType
            return this
        }

        fun setVendorItemId(vendorItemId: Long?): Builder {
            this.vendorItemId = vendorItemId
            return this
        }

        // Each call makes a new event from the builder's current values, so one builder can be
        // reused after further setter calls. A null PageName gives a null pageName entry.
        fun build(): CartItemImageOrTextLinkClick {
            return CartItemImageOrTextLinkClick(
                    pageName?.value,
                    cartSessionId,
                    valid,
                    checkoutId,
                    vendorItemId,
                    cartId,
                    extraAttributes,
                    itemLocation,
                    clickArea,
                    premiumCategory,
                    isPremiumFresh,
                    rocketMarketType,
                    isCcidEligible,
                    displayCcidBadge,
                    isPremiumGrocery,
                    extra
            )
        }
    }

    companion object
}
