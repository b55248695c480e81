/*
 * Routes list item actions to lambdas supplied by the owner. Every method but delete simply
 * forwards its arguments; delete first pulls the delete request out of the entity.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule

import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

class FbiListItemProxyImpl(private val onOptionPickerClicked: (ProductVitaminEntity) -> Unit,
                           private val onDeleteItemClicked: (String?, Pair<String, Map<*, *>>, Any?) -> Unit,
                           private val onShowTooltip: (TooltipVO, Int, Int) -> Unit,
                           private val onUndoDeleteItem: (String) -> Unit) : FbiListItemProxy {
    override fun onOptionPickerClicked(entity: ProductVitaminEntity) {
        onOptionPickerClicked.invoke(entity)
    }

    override fun onDeleteItemClicked(entity: ProductVitaminEntity) {
        // Delete is silently dropped if the display item, its option picker, the delete URL or the
        // delete data is null.
        val displayItemVO = entity.displayItemVO ?: return
        val optionPicker = displayItemVO.optionPicker ?: return

        val deleteProductUrl = optionPicker.deleteProductUrl ?: return
        val deleteProductData = optionPicker.deleteProductData ?: return
        // Uses the display item's id, falling back to the entity's uniqueId only when that id is
        // null.
        val itemId = displayItemVO.id ?: entity.uniqueId

        // URL and data travel as one Pair describing the request, and the delete logging value is
        // handed over untouched as Any?.
        onDeleteItemClicked.invoke(itemId, Pair(deleteProductUrl, deleteProductData), displayItemVO.deleteLogging)
    }

    override fun showTooltip(tooltipVO: TooltipVO, popX: Int, popY: Int) {
        onShowTooltip.invoke(tooltipVO, popX, popY)
    }

    override fun onUndoDeleteItem(productUniqueId: String) {
        onUndoDeleteItem.invoke(productUniqueId)
    }
}
