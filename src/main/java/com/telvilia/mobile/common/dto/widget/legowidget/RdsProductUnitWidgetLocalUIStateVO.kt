/*
 * Holds per-widget UI state for a product unit: measured sizes, which start at UNSET_VALUE, and
 * dynamic view items keyed by id. setWidgetData reloads the originals from the widget data and
 * drops all local entries. getOrGenerateLocalChild caches a deepCopy of an original on first
 * access, and getChild prefers that local entry over the original.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitDataVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewStateUtil

class RdsProductUnitWidgetLocalUIStateVO(
    var itemHeight: Int = UNSET_VALUE,
    var itemWidth: Int = UNSET_VALUE,
    var preMeasuredHeight: Int = 0
) : VO {

    companion object {
        const val UNSET_VALUE = -9999
    }

    private val localDynamicViews = LinkedHashMap<String, DynamicViewItemVO<*>>()
    private val originDynamicViewMaps = LinkedHashMap<String, DynamicViewItemVO<*>>()

    internal fun getChild(id: String): DynamicViewItemVO<*>? {
        return localDynamicViews[id] ?: originDynamicViewMaps[id]
    }

    /**
     * 로컬 복사본이 없으면 원본 자식을 복사해 로컬에 저장한 뒤 돌려준다.
     */
    fun getOrGenerateLocalChild(id: String): DynamicViewItemVO<*>? {
        return localDynamicViews[id] ?: originDynamicViewMaps[id]?.let {
            // If deepCopy yields null, nothing is stored and null is returned.
            DynamicViewStateUtil.deepCopy(it)?.apply {
                localDynamicViews[id] = this
            }
        }
    }

    internal fun setWidgetData(legoWidgetVO: LegoWidgetVO<out ProductUnitDataVO>?) {
        originDynamicViewMaps.clear()
        localDynamicViews.clear()
        // A non-null groupMap, even an empty one, wins, and groupList is then not read.
        legoWidgetVO?.data?.groupMap?.let {
            originDynamicViewMaps.putAll(it)
            return
        }
        // groupMap이 없을 경우 groupList의 id로 채운다
        legoWidgetVO?.data?.groupList?.forEach {
            // Only DynamicComponentItemVO entries with a non-null id are kept, and a repeated id
            // keeps the last item.
            val dynamicViewItem = it as? DynamicComponentItemVO<*>
            dynamicViewItem?.id?.let { id ->
                originDynamicViewMaps[id] = dynamicViewItem
            }
        }
    }
}
