/*
 * Lego action proxy for the home list in which only the up-rank-and-move-to-cart callback does
 * work, forwarding to the fragment's view model cart action handler. Every other callback has an
 * empty body, and the capability check rejects all actions.
 */
package com.telvilia.mobile.domain.home.presentation.view.fragment

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class HomeLegoActionProxy internal constructor(
    private val fragment: HomeFragment
) : LegoActionProxy {

    override fun handleAction(entity: LegoProductEntity?, action: ActionVO) {
    }

    override fun addToCart(addToCartActionData: AddToCartVO, logging: LoggingVO?) {
    }

    /**
     * Returns false for any action, whatever its type, so this proxy never claims a generic
     * action.
     */
    override fun canHandleAction(action: ActionVO): Boolean {
        return false
    }

    override fun copyToClipboard(actionData: CopyToClipboardVO) {
    }

    override fun moveToProductDetailPage(actionData: MoveToProductDetailVO, entity: LegoProductEntity, size: SizeVO?) {
    }

    override fun openQatcOptionTableBottomSheet(
        openBottomSheet: OptionTableBottomSheetVO,
        addToCartVO: AddToCartVO,
        action: ActionVO?,
        entity: LegoProductEntity?
    ) {
    }

    /**
     * The view model is read through the fragment on each call rather than captured when the proxy
     * is built, so it must be available when this runs.
     */
    override fun upRankProductAndMoveToCart(actionData: UpRankProductAndMoveToCartVO) {
        fragment.homeViewModel.cartActionHandler.upRankAndMoveToCart(actionData)
    }
}
