/*
 * Tracks whether each find-similar product was added to cart. putFspProductId registers an id as
 * false, and validate flips it to true only if the id is registered. Unregistered ids read as
 * false.
 */
package com.telvilia.mobile.domain.plp.util

import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker

class FindSimilarProductsAddToCartCheckerForList : FindSimilarProductsAddToCartChecker {

    private val fspAddToCartStatusArray: HashMap<String, Boolean> = HashMap()

    override fun clear() {
        fspAddToCartStatusArray.clear()
    }

    override fun putFspProductId(productId: String) {
        fspAddToCartStatusArray[productId] = false
    }

    override fun validate(productId: String) {
        if (fspAddToCartStatusArray.containsKey(productId)) {
            fspAddToCartStatusArray[productId] = true
        }
    }

    override fun isProductAddToCart(productId: String) = fspAddToCartStatusArray[productId] ?: false
}
