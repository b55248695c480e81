/*
 * Adapts the WishStateProxy interface onto ProductWishViewModel by forwarding each lookup,
 * observation and update call unchanged to the view model, so list handlers share the view model's
 * wish state.
 */
package com.telvilia.mobile.domain.wish.presentation.scopedmodule

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.WishStateProxy
import com.telvilia.mobile.domain.wish.presentation.viewmodel.ProductWishViewModel

import io.reactivex.rxjava3.core.Flowable

class WishStateProxyImpl(
    private val productWishViewModel: ProductWishViewModel
) : WishStateProxy {
    override fun getWishState(vendorItemId: String): WishDynamicViewVO? {
        return productWishViewModel.getWishState(vendorItemId)
    }

    override fun observeWishState(vendorItemId: String): Flowable<WishDynamicViewVO?> {
        return productWishViewModel.observeWishState(vendorItemId)
    }

    /**
     * No vendorItemId is passed, so the view model ignores the call when entity is null and
     * otherwise takes the key from the entity or the action data.
     */
    override fun updateWishState(entity: ProductVitaminEntity?, data: WishDynamicViewVO) {
        productWishViewModel.updateWishState(entity, data)
    }
}
