/*
 * Forwards product info badge clicks to a stored callback. The lateinit callback must be assigned
 * before clickProductInfoBadge runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

/**
 * Implementation of [ProductHandleBarUIController].
 */
class ProductHandleBarUIControllerImpl : ProductHandleBarUIController {

    private lateinit var productInfoBadgeAction: (ProductVitaminEntity) -> Unit

    override fun clickProductInfoBadge(entity: ProductVitaminEntity) {
        productInfoBadgeAction(entity)
    }
}
