/*
 * Receives Lego product actions for the wish list. Of the methods defined here, only addToWish
 * does work: it passes the action data and optional loggingVO unchanged to the fragment's
 * viewModel. The other overrides have empty bodies.
 */
package com.telvilia.mobile.domain.wish.ui

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.SendRequestDataVO
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

// Actions not overridden here fall back to the interface's default implementations.
class ProductWishListFragmentLegoActionProxy(
    private val fragment: ProductWishListFragment
) : LegoActionProxy {
    /**
     * Up-ranking a product and moving it to the cart does nothing here.
     */
    override fun upRankProductAndMoveToCart(actionData: UpRankProductAndMoveToCartVO) {

    }

    override fun openQatcOptionTableBottomSheet(
        openBottomSheet: OptionTableBottomSheetVO,
        addToCartVO: AddToCartVO,
        address: ActionVO?,
        item: LegoProductEntity?
    ) {

    }

    override fun handleAction(
        fwdEntity: LegoProductEntity?,
        action: ActionVO
    ) {
    }

    /**
     * Returns false for every action, so this proxy never claims one, and handleAction's body is
     * empty as well.
     */
    override fun canHandleAction(action: ActionVO): Boolean {
        return false
    }

    override fun sendRequest(
        data: SendRequestDataVO,
        entity: LegoProductEntity
    ) {
    }

    override fun copyToClipboard(actionData: CopyToClipboardVO) {

    }

    /**
     * Add-to-cart requests are dropped, whether or not loggingVO is given.
     */
    override fun addToCart(addToCartActionData: AddToCartVO, loggingVO: LoggingVO?) {

    }

    override fun addToWish(addToWishActionData: AddToWishActionData, loggingVO: LoggingVO?) {
        fragment.viewModel.addToWish(addToWishActionData, loggingVO)
    }

    /**
     * Navigation to a product detail page requested through this proxy does nothing.
     */
    override fun moveToProductDetailPage(
        actionData: MoveToProductDetailVO,
        entity: LegoProductEntity,
        index: SizeVO?
    ) {

    }
}
