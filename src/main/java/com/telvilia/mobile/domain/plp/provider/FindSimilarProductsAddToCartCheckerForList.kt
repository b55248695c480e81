/*
 * Tracks per product id whether it has been marked checked. Only registered ids can be marked,
 * unknown ids report false, register resets an id to unchecked, and clear forgets all ids.
 */
package com.telvilia.mobile.domain.plp.provider

import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker

class FindSimilarProductsAddToCartCheckerForList : FindSimilarProductsAddToCartChecker {
    private val productStates: MutableMap<String, Boolean> = HashMap()

    override fun register(productId: String) {
        productStates[productId] = false
    }

    override fun isChecked(productId: String): Boolean {
        return productStates[productId] ?: false
    }

    override fun markChecked(productId: String) {
        if (productStates.containsKey(productId)) {
            productStates[productId] = true
        }
    }

    override fun clear() {
        productStates.clear()
    }
}
