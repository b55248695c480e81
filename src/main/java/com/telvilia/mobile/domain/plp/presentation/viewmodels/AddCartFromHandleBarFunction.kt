/*
 * Wraps the view model's addToCartFromHandleBar as a four-argument Kotlin function value,
 * forwarding each argument unchanged and in order.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

class AddCartFromHandleBarFunction(private val receiver: ProductListViewModel) : (ProductVitaminEntity, String, Int, Double?) -> Unit {

    override fun invoke(p1: ProductVitaminEntity, p2: String, p3: Int, p4: Double?) {
        receiver.addToCartFromHandleBar(p1, p2, p3, p4)
    }
}
