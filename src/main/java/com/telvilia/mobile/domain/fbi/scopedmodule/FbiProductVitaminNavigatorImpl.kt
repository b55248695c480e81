/*
 * Handles product navigation for this list by forwarding only the out-of-stock substitute click to
 * a callback; clickMyShopInfo and clickBrandShopInfo are accepted and do nothing, so enabling them
 * needs code here.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator

class FbiProductVitaminNavigatorImpl(private val actionOosSubstituteClickCallback: (ProductVitaminEntity) -> Unit) : ProductVitaminNavigator {
    override fun actionOosSubstituteClick(entity: ProductVitaminEntity) {
        actionOosSubstituteClickCallback.invoke(entity)
    }

    override fun clickMyShopInfo(entity: ProductVitaminEntity) {
        // do nothing
    }

    override fun clickBrandShopInfo(entity: ProductVitaminEntity) {
        // do nothing
    }
}
