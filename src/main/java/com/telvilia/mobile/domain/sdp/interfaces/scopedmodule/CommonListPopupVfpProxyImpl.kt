/*
 * Forwards the popup's add and remove cart actions for a product entity to two separate callbacks
 * supplied by the owner, one for each action, and keeps no other state.
 */
package com.telvilia.mobile.domain.sdp.interfaces.scopedmodule

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

class CommonListPopupVfpProxyImpl(
        private val vfpAddToCartCallback: ((ProductVitaminEntity) -> Unit),
        private val vfpRemoveToCartCallback: ((ProductVitaminEntity) -> Unit)
) : CommonListPopupVfpProxy {

    override fun actionVfpAddToCart(entity: ProductVitaminEntity) {
        vfpAddToCartCallback.invoke(entity)
    }

    override fun actionVfpRemoveToCart(entity: ProductVitaminEntity) {
        vfpRemoveToCartCallback.invoke(entity)
    }

}
