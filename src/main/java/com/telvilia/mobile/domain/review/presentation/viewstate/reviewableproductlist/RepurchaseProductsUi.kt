/*
 * Two states of a repurchase item list, expanded or collapsed, each tied to one completed order
 * vendor item id and holding its items.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.reviewableproductlist

internal sealed class RepurchaseProductsUi {
    data class Expand(
        val completedOrderVendorItemId: String,
        val items: List<Any>
    ): RepurchaseProductsUi()
    data class Collapse(
        val completedOrderVendorItemId: String,
        val items: List<Any>
    ): RepurchaseProductsUi()
}
