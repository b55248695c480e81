/*
 * Filters the items of one dynamic-views entry in the widget data so that only items whose
 * selection mask shares a bit with the action's selection bit remain. It then resets the hosting
 * list's scroll position and asks the provider to refresh the widget. The unfiltered entry is kept
 * in the widget-level original data store, so each filter starts from the full item list and not
 * from an earlier result.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.MultiUDynamicViewsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO
import com.telvilia.mobile.common.dto.rds.action.FilterListActionDataVO
import com.telvilia.mobile.common.dto.uwidget.getWidgetClientData
import com.telvilia.mobile.common.util.asMutableMapOrNull
import com.telvilia.mobile.common.util.fakeMutableMapOf
import com.telvilia.mobile.commonui.rds.renderengine.event.UActionHandler
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetRefreshData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class FilterListUActionHandler @AssistedInject constructor(
    @Assisted private val uWidgetActionDataProvider: UWidgetActionDataProvider
) : UActionHandler() {
    /**
     * Returns false and changes nothing if the action data has the wrong type, no widget is
     * provided, the key is null, or no dynamic-views entry exists under the key. Otherwise it
     * returns true after the refresh.
     */
    override fun handleOwnAction(context: Context?, actionVO: ActionVO): Boolean {
        val data = actionVO.data as? FilterListActionDataVO ?: return false
        val widget = uWidgetActionDataProvider.widgetVOProvider() ?: return false
        val multiUDynamicViewDataKey = data.multiUDynamicViewDataKey ?: return false

        val clientData = widget.getWidgetClientData()

        val originalData = clientData?.widgetLevelClientData?.originalDataStore ?: fakeMutableMapOf()
        // On the first filter for a key, the current widget entry is saved into the original
        // store. Later filters read that saved entry, so applying filters one after another does
        // not narrow the list step by step.
        val originalMultiUDynamicViewsDynamicViewItemVO =
            originalData[multiUDynamicViewDataKey] as? MultiUDynamicViewsDynamicViewItemVO
                ?: (widget.data?.get(multiUDynamicViewDataKey) as? MultiUDynamicViewsDynamicViewItemVO)
                    ?.also { originalData[multiUDynamicViewDataKey] = it }
                ?: return false

        val originalItems =
            originalMultiUDynamicViewsDynamicViewItemVO.data?.items ?: emptyList()
        // A selection bit of 0 shows every item. With a bit of 0b0100, an item with mask 0b0110 is
        // kept and an item with mask 0b0011 is dropped. Items with a null extra or a null mask
        // count as 0 and are dropped.
        val filteredItems =
            if (data.selectionBit == 0) {
                originalItems
            } else {
                originalItems.filter {
                    (it?.extra?.selectionMask?.and(data.selectionBit) ?: 0) != 0
                }
            }
        // Only the items change. The type, id, style, exposure strategy and layout params come
        // from the original entry.
        val filtered = MultiUDynamicViewsDynamicViewItemVO(
            originalMultiUDynamicViewsDynamicViewItemVO.type,
            MultiUDynamicViewsVO(filteredItems),
            originalMultiUDynamicViewsDynamicViewItemVO.id,
            originalMultiUDynamicViewsDynamicViewItemVO.style,
            originalMultiUDynamicViewsDynamicViewItemVO.exposureStrategy,
            originalMultiUDynamicViewsDynamicViewItemVO.layoutParams
        )
        widget.data.asMutableMapOrNull()?.set(multiUDynamicViewDataKey, filtered)
        // The position is reset before the refresh, so the refreshed list draws the filtered items
        // from the top.
        ListScrollPositionDataReplacer.resetScrollPosition(widget, multiUDynamicViewDataKey)
        uWidgetActionDataProvider.refresh(UWidgetRefreshData(widget, false))
        return true
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(uWidgetActionDataProvider: UWidgetActionDataProvider): FilterListUActionHandler
    }
}
