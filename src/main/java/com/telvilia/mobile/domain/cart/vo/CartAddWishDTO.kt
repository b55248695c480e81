/*
 * Response type whose getRdata always returns an empty string.
 */
package com.telvilia.mobile.domain.cart.vo

import com.telvilia.mobile.common.network.json.JsonResponse

class CartAddWishDTO : JsonResponse() {
    override fun getRdata(): String {
        return ""
    }
}
