/*
 * Declares the contract that list widgets use to carry out actions on Lego product entries, such
 * as cart changes, navigation, bottom sheets, clipboard, wish and loyalty web actions. It extends
 * ScopedModule.Proxy. Seven members are abstract and must be written by every implementation. All
 * the others have bodies that do nothing, so an implementation overrides only the actions it
 * supports, and any other action is dropped without an error.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO
import com.telvilia.mobile.common.dto.action.OpenLoyaltyWebAndSaveReloadContextActionData
import com.telvilia.mobile.common.dto.cart.AddQuantityToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndNextVO
import com.telvilia.mobile.common.dto.rds.action.QATCAndOpenPacVO
import com.telvilia.mobile.common.dto.rds.action.RemoveFromCartVO
import com.telvilia.mobile.common.dto.rds.action.SendRequestDataVO
import com.telvilia.mobile.common.dto.rds.action.SubtractFromCartVO
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.common.module.di.ScopedModule

interface LegoActionProxy : ScopedModule.Proxy {
    /**
     * Returns a yes-or-no answer for a single action; nothing here enforces that it is checked
     * before a handleAction call.
     */
    fun canHandleAction(action: ActionVO<*>): Boolean

    /**
     * Entity-less overload; the default does nothing, so it must be overridden for such actions to
     * have any effect.
     */
    fun handleAction(action: ActionVO<*>) {
    }

    /**
     * Abstract, and the entity is nullable, so implementations must cope with a call that has no
     * product.
     */
    fun handleAction(entity: LegoProductEntity?, action: ActionVO<*>)

    fun addToCartAndFreshThreshold(qATCAndFreshThresholdVO: QATCAndFreshThresholdVO, displayLoggingVO: LoggingVO?) {
    }

    /**
     * Abstract, unlike the quick-add variants around it; the logging data may be null.
     */
    fun addToCart(addToCartVo: AddToCartVO, displayLoggingVO: LoggingVO?)

    fun addQuantityToCart(data: AddQuantityToCartVO) {
    }

    fun subtractFromCart(data: SubtractFromCartVO) {
    }

    fun removeFromCart(data: RemoveFromCartVO) {
    }

    /**
     * The default-selection entity is nullable and is not used by this empty default.
     */
    fun addToCartAndGoToOneClickPurchase(
        qatcAndGoToOneClickPurchaseVO: QATCAndGoToOneClickPurchaseVO,
        displayLoggingVO: LoggingVO?,
        defaultSelectionEntity: LegoProductEntity?
    ) {
    }

    fun addToCartAndOpenPac(qatcAndOpenPACVO: QATCAndOpenPacVO, displayLoggingVO: LoggingVO?) {
    }

    fun addToCartAndNextAction(
        qatcAndNextVO: QATCAndNextVO,
        displayLoggingVO: LoggingVO?,
        defaultSelectionEntity: LegoProductEntity?
    ) {
    }

    fun copyToClipboard(copyToClipboardVo: CopyToClipboardVO)

    /**
     * The alternate product is required, while the default selection is an optional SizeVO.
     */
    fun moveToProductDetailPage(
        moveToProductDetailVo: MoveToProductDetailVO, alternateProduct: LegoProductEntity,
        defaultSelectionEntity: SizeVO?
    )

    /**
     * The action argument may be null even though the option table and add-to-cart data are
     * required.
     */
    fun openQatcOptionTableBottomSheet(
        optionTableVo: OptionTableBottomSheetVO,
        addToCartVo: AddToCartVO, action: ActionVO<*>?, defaultSelectionParamE: LegoProductEntity?
    )

    fun openBottomSheetWithoutContent(actionVO: ActionVO<*>) {
    }

    /**
     * Drops the selection map and forwards to the one-argument overload. Overriding only that
     * overload therefore covers both call forms, but the selected values are lost.
     */
    fun openBottomSheetWithoutContent(actionVO: ActionVO<*>, defaultSelection: Map<String, Long?>?) {
        openBottomSheetWithoutContent(actionVO)
    }

    fun upRankProductAndMoveToCart(upRankVo: UpRankProductAndMoveToCartVO)
    /**
     * Needs a non-null entity, unlike the nullable entity taken by openSimilarProductBottomSheet.
     */
    fun showSimilarWidget(data: ShowSimilarProductsWidgetVO, entity: LegoProductEntity) {
    }

    fun sendRequest(data: SendRequestDataVO, entity: LegoProductEntity) {
    }

    fun openLoyaltyWebAndSaveReloadContext(data: OpenLoyaltyWebAndSaveReloadContextActionData) {
    }

    fun openSimilarProductBottomSheet(
        openBottomSheet: ShowRdsBottomSheetWithRemoteEntityListVO,
        item: LegoProductEntity?
    ) {
    }

    fun addToWish(addToWishActionData: AddToWishActionData, displayLoggingVO: LoggingVO?) {
    }
}
