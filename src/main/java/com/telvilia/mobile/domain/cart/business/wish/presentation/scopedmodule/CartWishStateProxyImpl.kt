/*
 * Implements WishStateProxy by forwarding every call to CartWishViewModel unchanged, so list items
 * read, observe and change wish state through that one view model. A one-shot read goes to
 * fetchWishState and a stream to observeWishState, both keyed by vendor item id, while updates
 * pass the entity and new state.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.scopedmodule

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.WishStateProxy
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel.CartWishViewModel
import io.reactivex.rxjava3.core.Flowable

class CartWishStateProxyImpl(private val cartWishViewModel: CartWishViewModel) : WishStateProxy {
    override fun getWishState(vendorItemId: String): WishDynamicViewVO {
        return cartWishViewModel.fetchWishState(vendorItemId)
    }

    /**
     * The view model's Flowable is returned as is, with no scheduler applied here.
     */
    override fun observeWishState(vendorItemId: String): Flowable<WishDynamicViewVO> {
        return cartWishViewModel.observeWishState(vendorItemId)
    }

    /**
     * No null check is made on entity here, so a null entity reaches the view model as null.
     */
    override fun updateWishState(entity: ProductVitaminEntity?, data: WishDynamicViewVO) {
        cartWishViewModel.updateWishState(entity, data)
    }
}
