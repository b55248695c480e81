/*
 * Describes the click that opens the cart summary popout. Fixed keys (cart domain, event category,
 * click type, page cart and a constant event name) plus thirteen nullable cart values, captured
 * from the Builder at build() time, are written into the instance's mandatory map on each read. id
 * and version are constants carried by every instance. Because the map is reused, each read
 * overwrites any value a caller put under one of these keys.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartSummaryPopoutOpenClick private constructor(
    private val cartSessionId: String?,
    private val isContainCcid: Boolean?,
    private val hasCcidToolTip: Boolean?,
    private val cartId: String?,
    private val currentPage: String?,
    private val selectedViid: String?,
    private val hasSameDayDelivery: Boolean?,
    private val hasFreeDelivery: Boolean?,
    private val hasDiscounts: Boolean?,
    private val hasCashback: Boolean?,
    private val discountAmount: Double?,
    private val cashbackAmount: Long?,
    private val totalBenefitAmount: Long?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Mandatory fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "cart"
            field["logCategory"] = "event"
            field["logType"] = "click"
            field["pageName"] = "cart"
            field["eventName"] = "click_cart_summary_popout_open"
            field["cartSessionId"] = cartSessionId
            field["isContainCcid"] = isContainCcid
            field["hasCcidToolTip"] = hasCcidToolTip
            field["cartId"] = cartId
            field["currentPage"] = currentPage
            field["selectedViid"] = selectedViid
            field["hasSameDayDelivery"] = hasSameDayDelivery
            field["hasFreeDelivery"] = hasFreeDelivery
            field["hasDiscounts"] = hasDiscounts
            field["hasCashback"] = hasCashback
            // discountAmount is a Double while cashbackAmount and totalBenefitAmount are Longs,
            // and each is written with that type, so readers of the map see different numeric
            // types for these amounts.
            field["discountAmount"] = discountAmount
            field["cashbackAmount"] = cashbackAmount
            field["totalBenefitAmount"] = totalBenefitAmount
            return field
        }
    override val id: String = "4929"
    override val version: String = "6"

    // Only five fields have setters. selectedViid, the four has-flags, the three amounts and extra
    // can be given only as named arguments to this constructor, e.g. Builder(hasDiscounts = true,
    // discountAmount = 1500.0).setCartId(id).build().
    data class Builder(
        private var cartSessionId: String? = null,
        private var isContainCcid: Boolean? = null,
        private var hasCcidToolTip: Boolean? = null,
        private var cartId: String? = null,
        private var currentPage: String? = null,
        private var selectedViid: String? = null,
        private var hasSameDayDelivery: Boolean? = null,
        private var hasFreeDelivery: Boolean? = null,
        private var hasDiscounts: Boolean? = null,
        private var hasCashback: Boolean? = null,
        private var discountAmount: Double? = null,
        private var cashbackAmount: Long? = null,
        private var totalBenefitAmount: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ){
        // extra is handed over without copying. Its withDefault wrapper makes getValue on a
        // missing key return null rather than throw.
        fun build(): CartSummaryPopoutOpenClick = CartSummaryPopoutOpenClick(this.cartSessionId, this.isContainCcid, this.hasCcidToolTip, this.cartId, this.currentPage, this.selectedViid, this.hasSameDayDelivery, this.hasFreeDelivery, this.hasDiscounts, this.hasCashback, this.discountAmount, this.cashbackAmount, this.totalBenefitAmount, this.extra)
        // Setters take nullable values, so passing null clears a value set earlier. Each returns
        // the Builder for chaining.
        fun setCartId(cartId: String?) = apply { this.cartId = cartId }
        fun setCartSessionId(cartSessionId: String?) =apply { this.cartSessionId = cartSessionId }
        fun setCurrentPage(currentPage: String?) = apply { this.currentPage = currentPage }
        fun setHasCcidToolTip(hasCcidToolTip: Boolean?) = apply { this.hasCcidToolTip = hasCcidToolTip }
        fun setIsContainCcid(isContainCcid: Boolean?) = apply { this.isContainCcid = isContainCcid }
    }

    companion object{
    }
}
