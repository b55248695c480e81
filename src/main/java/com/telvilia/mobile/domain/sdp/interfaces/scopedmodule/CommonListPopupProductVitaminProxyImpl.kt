/*
 * Routes the list popup's add-to-cart actions to one callback given at construction, so the plain
 * and bottom-button add paths both end in that callback.
 */
package com.telvilia.mobile.domain.sdp.interfaces.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy

class CommonListPopupProductVitaminProxyImpl(
        private val addToCartCallback: ((ProductVitaminEntity) -> Unit)
) : ProductVitaminProxy {

    override fun addToCart(entity: ProductVitaminEntity) {
        addToCartCallback.invoke(entity)
    }

    override fun addToCartFbi(entity: ProductVitaminEntity, view: View) {
    }

    override fun addToCartFromBottomButton(entity: ProductVitaminEntity) {
        // Delegates to addToCart, so bottom-button taps take the same callback path as regular
        // taps.
        addToCart(entity)
    }

    override fun showBottomSheet(entity: ProductVitaminEntity, link: LinkUrlVO) {
    }
}
