/*
 * Binds an add-to-compare checkbox item. The click handler sends the item's action to the
 * action-handling service, and the enabled and disabled labels and logging are then applied. After
 * super.bind, bind reads the raw LegoData metadata to decide whether the checkbox follows a
 * product's compare state, and sets whether it is comparable.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.action.ToggleComparisonSelectionActionVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.common.dto.product.toProductUnitDisplayItem
import com.telvilia.mobile.common.dto.widget.dynamicview.AddToCompareCheckBoxDynamicViewItemVO
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoAddToCompareCheckBoxViewHolder
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE

class LegoAddToCompareCheckBoxDataBinder(
    override val dependenciesProvider: DependenciesProvider
) : LegoDataBinder<AddToCompareCheckBoxDynamicViewItemVO, LegoAddToCompareCheckBoxViewHolder>() {

    override fun bindViewContent(
        data: AddToCompareCheckBoxDynamicViewItemVO,
        viewHolder: LegoAddToCompareCheckBoxViewHolder
    ) {
        val checkBoxView = viewHolder.addToCompareCheckBoxView
        // Clicks are ignored while the checkbox is disabled. With no service provider or no
        // handler, the ?. calls make the click do nothing.
        ClickHookDispatcher.setOnClickListener(checkBoxView) { _ ->
            if (checkBoxView.isEnabled) {
                val serviceManager = dependenciesProvider.rdsExtensionServiceProvider?.get(RDS_SERVICE_ACTION_HANDLE)
                val actionVO = data.data?.action
                if (actionVO is ToggleComparisonSelectionActionVO) {
                    val checkBoxData = data.data
                    // Logging becomes null when the checkbox data has none or when it is not a
                    // MutableMap, and that null then replaces any logging the original action data
                    // carried.
                    val loggingVO = if (checkBoxData?.logging == null) {
                        null
                    } else {
                        (checkBoxData.logging as? MutableMap<String, Any>)?.let { parseLoggingVo(it) }
                    }
                    val actionData = actionVO.data
                    // Re-wrap the action so it carries this checkbox's logging
                    val newActionVO = ToggleComparisonSelectionActionVO(actionData?.copy(logging = loggingVO))
                    serviceManager?.handleAction(checkBoxView.context, newActionVO)
                } else if (actionVO != null) {
                    serviceManager?.handleAction(checkBoxView.context, actionVO)
                }
            }
        }
        bindCheckBoxText(data, viewHolder)
        bindLog(checkBoxView, data.data?.logging)
    }

    /**
     * Returns early unless the holder is the checkbox holder. Either label is set to null when the
     * data lacks it.
     */
    private fun bindCheckBoxText(
        dynamicViewItemVO: AddToCompareCheckBoxDynamicViewItemVO,
        holder: ViewHolder<*>
    ) {
        val checkBoxHolder = holder as? LegoAddToCompareCheckBoxViewHolder ?: return
        checkBoxHolder.addToCompareCheckBoxView.enabledText = dynamicViewItemVO.data?.enabledText
        checkBoxHolder.addToCompareCheckBoxView.disabledText = dynamicViewItemVO.data?.disabledText
    }

    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        super.bind(data, viewHolder)
        val checkBoxHolder = viewHolder as? LegoAddToCompareCheckBoxViewHolder ?: return
        val checkBoxView = checkBoxHolder.addToCompareCheckBoxView
        data.metadata?.toProductUnitDisplayItem()
        // Only a Map stored under "displayItem" that holds a String "vendorItemId" counts, and
        // anything else takes the else branch.
        val productItem = data.metadata?.get("displayItem") as? Map<String, *>
        val vendorItemId = productItem?.get("vendorItemId") as? String
        if (vendorItemId != null) {
            // The lambda is handed to the view, so the proxy is queried for this vendor item's
            // state when the view invokes it, not here.
            checkBoxView.setCompareStateSource {
                dependenciesProvider.productCompareStateProxy?.observeState(vendorItemId)
            }
        } else {
            // Without a vendor item id, the checkbox is set to unchecked and disabled.
            checkBoxView.setChecked(false)
            checkBoxView.updateEnabledState(false)
        }
        val itemVO = findItemVO(data, viewHolder)
        // Comparable is set on every bind, and it is true only when findItemVO finds an item for
        // this data.
        checkBoxView.setComparable(itemVO != null)
    }
}
