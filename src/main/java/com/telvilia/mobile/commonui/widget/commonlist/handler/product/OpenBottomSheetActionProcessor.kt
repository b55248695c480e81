package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.commonui.action.CommonBottomSheetHandler
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class OpenBottomSheetActionProcessor(
    private val lazyLegoActionProxy: Lazy<LegoActionProxy?>,
    /** Supplies the current entity, used when a bottom sheet comes without content */
    private val entityProvider: (() -> Any?)? = null
) {

    /** Extracts the product ids from the current entity's display item */
    private fun buildProductIds(): Map<String, Long?>? {
        // Returns null when there is no provider, no entity or no display item. A non-Lego entity
        // throws ClassCastException.
        val legoEntity = entityProvider?.invoke() as LegoProductEntity? ?: return null
        val item = legoEntity.displayItem ?: return null
        // All four keys are always present. A value is null when it is missing or not a Long, so
        // "123" becomes 123 and "12a" becomes null.
        return mapOf(
            "productId" to item["id"]?.toString()?.toLongOrNull(),
            "itemId" to item["itemId"]?.toString()?.toLongOrNull(),
            "vendorItemId" to item["vendorItemId"]?.toString()?.toLongOrNull(),
            "itemProductId" to item["itemProductId"]?.toString()?.toLongOrNull()
        )
    }

    fun openBottomSheet(context: Context?, actionVO: ActionVO<*>) {
        val vo = (actionVO as? OpenBottomSheetActionVO)?.data
        // Without content, the proxy opens the bottom sheet from the product ids
        if (vo?.content == null) {
            val productIds = buildProductIds()
            lazyLegoActionProxy.value?.openBottomSheetWithoutContent(actionVO, productIds)
        } else {
            CommonBottomSheetHandler.showUWidgetBottomSheet(context, actionVO)
        }
    }
}
