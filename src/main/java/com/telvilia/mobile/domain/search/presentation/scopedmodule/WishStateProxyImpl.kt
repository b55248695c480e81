/*
 * Adapts the wish-state interface used by list widgets to the wish view model. Updates, single
 * lookups by vendor item id and observation streams are each passed through unchanged, so all
 * reads and writes go through the view model.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.WishStateProxy
import com.telvilia.mobile.domain.search.presentation.viewmodel.wish.LegoWishViewModel

import io.reactivex.rxjava3.core.Flowable

class WishStateProxyImpl(
    private val legoWishViewModel: LegoWishViewModel
) : WishStateProxy {

    override fun updateWishState(entity: ProductVitaminEntity?, data: WishDynamicViewVO) {
        legoWishViewModel.updateWishState(entity, data)
    }

    override fun getWishState(vendorItemId: String): WishDynamicViewVO = legoWishViewModel.getWishState(vendorItemId)

    /**
     * The view model's Flowable is returned directly, without wrapping, filtering or rescheduling
     * here.
     */
    override fun observeWishState(vendorItemId: String): Flowable<WishDynamicViewVO> = legoWishViewModel.observeWishState(vendorItemId)
}
