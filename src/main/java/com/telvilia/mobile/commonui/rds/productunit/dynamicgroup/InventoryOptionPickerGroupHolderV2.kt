/*
 * Group holder that shows a product's inventory option picker row and handles taps on it. The
 * companion factory builds holders; createGroupView makes the view and applies the style,
 * bindGroupData fills it and sets a click listener, and a click dispatches the picker action
 * through the injected proxy and sends the click logs.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminDynamicGroupProxy

open class InventoryOptionPickerGroupHolderV2(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<InventoryOptionPickerViewGroupV2>(context, productUnitStyle, groupType) {
    /**
     * Resolved against the group view; when it is null, clicks still log but trigger no action.
     */
    private val proxy by inject<ProductVitaminDynamicGroupProxy>(view)

    companion object : RdsGroupHolderFactory<InventoryOptionPickerGroupHolderV2> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): InventoryOptionPickerGroupHolderV2 = InventoryOptionPickerGroupHolderV2(context, productUnitStyle, groupType)

        // Lives in the companion but reaches the holder's private proxy through v. Does nothing
        // unless the base entity is a ProductVitaminEntity; logs are sent even when the picker has
        // no action.
        private fun handleOptionPickerClick(vo: ProductUnitDataVO, v: InventoryOptionPickerGroupHolderV2, view: View) {
            (vo.productBaseEntity as? ProductVitaminEntity)?.let { productVitaminEntity ->
                vo.displayItem?.inventoryOptionPicker?.action?.let { action ->
                    v.proxy?.optionInventoryPickerAction(productVitaminEntity, action)
                }
                ComponentLogFacade.sendClickLogs(vo.displayItem?.inventoryOptionPicker?.logging)
            }
        }
    }

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_8_MEDIUM_6_SMALL_4

    /**
     * Items without a picker are rejected.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean = data.displayItem?.inventoryOptionPicker != null

    override fun createGroupView(): InventoryOptionPickerViewGroupV2 =
        InventoryOptionPickerViewGroupV2(context)
            .apply {
                // The style has to be applied here because the view's bindDisplayItem reads the
                // orientation from it.
                applyProductUnitStyle(this@InventoryOptionPickerGroupHolderV2.productUnitStyle)
            }

    override fun bindGroupData(data: ProductUnitDataVO) {
        view.bindDisplayItem(data.displayItem)

        // The listener is replaced on every bind so it captures the current data rather than an
        // earlier item's.
        ClickHookDispatcher.setOnClickListener(view) {
            handleOptionPickerClick(data, this@InventoryOptionPickerGroupHolderV2, it)
        }

        view.setTag(R.id.logging_key, "productOfferList")
    }
}
