/*
 * Forwards cart actions from product cells to the owner's callbacks: addToCart passes only the
 * entity, while addToCartFbi also passes the tapped view. The bottom sheet and bottom-button cart
 * actions are no-ops, so wiring them needs changes in this class.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy

class FbiProductVitaminProxyImpl(private val addToCartCallback: (ProductVitaminEntity) -> Unit,
                                 private val addToCartFbiCallback: (ProductVitaminEntity, View) -> Unit) : ProductVitaminProxy {
    override fun showBottomSheet(entity: ProductVitaminEntity, link: LinkUrlVO) {
        // do nothing
    }

    override fun addToCartFromBottomButton(entity: ProductVitaminEntity) {
        // do nothing
    }

    override fun addToCart(entity: ProductVitaminEntity) {
        addToCartCallback.invoke(entity)
    }

    override fun addToCartFbi(entity: ProductVitaminEntity, view: View) {
        addToCartFbiCallback.invoke(entity, view)
    }
}
