/*
 * Adapts option-table bottom-sheet requests to three optional function-type callbacks given at
 * construction. The first is for product entities, the second for widget unit items, and the third
 * for a three-argument variant. Each override only invokes its matching callback, so a null
 * callback turns the call into a no-op. The action-based openOptionTableBottomSheet overload also
 * unwraps the action's data and passes null for the logging and entity arguments.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity

/**
 * [OptionTableProductsProxy] implementation that forwards each call to the optional action given for it.
 */
class OptionTableProductsProxyImpl(
    bottomSheetAction: ((OpenBottomSheetVO, OptionTableProductInfoVO, LoggingVO?, LoggingVO?, ProductVitaminEntity?) -> Unit)?,
    legoBottomSheetAction: ((OpenBottomSheetVO, OptionTableProductInfoVO, LoggingVO?, LoggingVO?, RdsProductUnitWidgetEntity) -> Unit)?,
    qatcBottomSheetAction: ((OptionTableBottomSheetVO, LoggingVO?, ProductVitaminEntity) -> Unit)?
) : OptionTableProductsProxy {

    private val bottomSheetAction = bottomSheetAction
    private val legoBottomSheetAction = legoBottomSheetAction
    private val qatcBottomSheetAction = qatcBottomSheetAction

    /**
     * Returns without invoking anything if actionVO, its data or the product info is null.
     * Otherwise data is cast to OpenBottomSheetVO, so data of another type throws
     * ClassCastException, and both logging arguments and the entity are sent as null.
     */
    override fun openOptionTableBottomSheet(actionVO: OpenBottomSheetActionVO?, optionTableProductInfoVO: OptionTableProductInfoVO?) {
        val data = actionVO?.data ?: return
        if (optionTableProductInfoVO == null) return
        bottomSheetAction?.invoke(data as OpenBottomSheetVO, optionTableProductInfoVO, null, null, null)
    }

    override fun openOptionTableBottomSheetFromLego(
        openBottomSheet: OpenBottomSheetVO,
        productInfo: OptionTableProductInfoVO,
        clickLogging: LoggingVO?,
        customLogging: LoggingVO?,
        item: RdsProductUnitWidgetEntity
    ) {
        legoBottomSheetAction?.invoke(openBottomSheet, productInfo, clickLogging, customLogging, item)
    }

    override fun openQatcOptionTableBottomSheet(
        openBottomSheet: OptionTableBottomSheetVO,
        addToCartCustomEventVO: LoggingVO?,
        originalEntity: ProductVitaminEntity
    ) {
        qatcBottomSheetAction?.invoke(openBottomSheet, addToCartCustomEventVO, originalEntity)
    }

    override fun openOptionTableBottomSheet(
        openBottomSheet: OpenBottomSheetVO,
        productInfo: OptionTableProductInfoVO,
        clickLogVO: LoggingVO?,
        customEventVO: LoggingVO?,
        originalEntity: ProductVitaminEntity
    ) {
        // Shares bottomSheetAction with the action-based overload, but here the caller's logging
        // objects and entity pass through unchanged.
        bottomSheetAction?.invoke(openBottomSheet, productInfo, clickLogVO, customEventVO, originalEntity)
    }
}
