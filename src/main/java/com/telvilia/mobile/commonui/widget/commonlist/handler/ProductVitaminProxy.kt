package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.view.View
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.module.di.ScopedModule

/**
 * Proxy interface for ProductVitamin cart/bottom-sheet operations.
 *
 * Implementation: [ProductVitaminProxyImpl]
 */
interface ProductVitaminProxy : ScopedModule.Proxy {

    /**
     * Add the product to the cart.
     */
    fun addToCart(entity: ProductVitaminEntity)

    /**
     * Add the product to the cart (FBI variant).
     */
    fun addToCartFbi(entity: ProductVitaminEntity, view: View)

    /**
     * Add the product to the cart from the bottom button.
     */
    fun addToCartFromBottomButton(entity: ProductVitaminEntity)

    /**
     * Close the bottom sheet.
     */
    fun closeBottomSheet() {}

    /**
     * Track product click on SRP.
     */
    fun clickSrpProduct(entity: ProductVitaminEntity, loggingModel: Map<String, Any?>?) {}

    /**
     * Show the product bottom sheet.
     */
    fun showBottomSheet(entity: ProductVitaminEntity, link: LinkUrlVO)
}
