/*
 * Adds a displayed wish item to the cart: it builds request params from the item's id and vendor
 * item id, tagged with the source "wish", then hands the id, params and a false flag to the cart
 * service.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.domain.cart.common.service.ICartService

import io.reactivex.rxjava3.core.Single

class CartWishAddCartRepositoryImpl(private val cartService: ICartService) :
    CartWishAddCartRepository {
    override fun addToCart(displayData: DisplayItemData): Single<*> {
        val id = displayData.id
        val vendorItemId = displayData.vendorItemId
        val params = cartService.initRequestParams(displayData.id, vendorItemId, "wish", extraParams = null)
        return cartService.addToCart(id, params, false)
    }
}
