/*
 * Answers list item action callbacks for the cart wish list, where only adding to the wish list
 * does anything: it forwards the data and logging object to the fragment's wish view model. Every
 * other callback has an empty body, and canHandleAction reports false for any action.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

internal class CartWishListLegoActionProxy(private val fragment: CartWishListFragment) : LegoActionProxy {

    override fun addToWish(addToWishActionData: AddToWishActionData, loggingVo: LoggingVO?) {
        // The logging object may be null and is passed on unchanged.
        CartWishListFragment.getWishViewModelOf(fragment).addToWish(addToWishActionData, loggingVo)
    }

    override fun handleAction(productEntity: LegoProductEntity?, action: ActionVO) {
        // do nothing
    }

    /**
     * Cart additions, clipboard copies, detail page moves, option table sheets and rank moves are
     * all ignored here.
     */
    override fun addToCart(addToCartActionData: AddToCartVO, loggingVo: LoggingVO?) {}

    /**
     * Returns false for every action, and handleAction above likewise ignores whatever it
     * receives.
     */
    override fun canHandleAction(action: ActionVO): Boolean = false

    override fun copyToClipboard(actionData: CopyToClipboardVO) {}

    override fun moveToProductDetailPage(actionData: MoveToProductDetailVO, entity: LegoProductEntity, shareImpressionVO: SizeVO?) {}

    override fun openQatcOptionTableBottomSheet(
        openBottomSheet: OptionTableBottomSheetVO,
        addToCartVO: AddToCartVO,
        loggingVo: ActionVO?,
        lowestPriceVo: LegoProductEntity?
    ) {}

    override fun upRankProductAndMoveToCart(actionData: UpRankProductAndMoveToCartVO) {}
}
