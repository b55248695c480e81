/*
 * Removes a dynamic view item by id from a widget's Lego data and rebinds the container when
 * something was removed. removeDynamicViewItem converts the widget to Lego data and walks every
 * data-map entry. For each multi-view entry it deletes the first item with a matching id, marks
 * that entry's key dirty and calls the rebind callback.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.modifier

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicViewVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidget
import com.telvilia.mobile.commonui.rds.renderengine.view.toLegoData
import com.telvilia.mobile.commonui.widget.commonlist.template.addDirtyView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView

private fun removeItemFromMultiView(data: LegoData, vo: DynamicComponentItemVO, id: String, key: String, onRemoved: () -> Unit) {
    val dynamicItem = vo as? MultiUDynamicViewsDynamicViewItemVO ?: return
    // A read-only item list is replaced by a mutable copy so the item can be removed in place.
    val mutableItems = dynamicItem.data?.items as? MutableList<UDynamicViewVO>
        ?: dynamicItem.data
            ?.items?.toMutableList()?.also { dynamicItem.data?.items = it }
        ?: return

    // Only the first match per entry is removed; returning right after removeAt also avoids
    // iterating over indices shifted by the removal.
    for (idx in mutableItems.indices) {
        val item = mutableItems[idx]
        if (item?.id == id) {
            mutableItems.removeAt(idx)
            data.addDirtyView(key)
            onRemoved()
            return
        }
    }
}

private fun removeItemFromAllData(data: LegoData, id: String, onRemoved: () -> Unit) {
    // The callback runs once for each entry that removed an item, so the container can be rebound
    // more than once.
    data.dataMap.forEach { (key, vo) -> removeItemFromMultiView(data, vo, id, key, onRemoved) }
}

fun LegoContainerView.removeDynamicViewItem(uWidgetVO: UWidgetVO, id: String?) {
    val id = id ?: return
    uWidgetVO.toLegoData()?.let { data ->
        removeItemFromAllData(data, id) { rebindContainerView(uWidgetVO) }
    }
}

private fun LegoContainerView.rebindContainerView(uWidgetVO: UWidgetVO) {
    bindWidget(uWidgetVO, this.dependenciesProvider)
}
