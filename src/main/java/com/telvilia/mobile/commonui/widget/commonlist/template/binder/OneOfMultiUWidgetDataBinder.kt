/*
 * Binds one UWidget picked by index from a multi-UWidget list. applyDataIndex stores the index,
 * and findItemVO uses it to read the MultiUWidgetVO under the holder's data key, take that list
 * entry and wrap it with createUWidgetItem. bindViewContent then binds the wrapped widget with
 * exposure tracking. The index should be set before findItemVO runs; otherwise entry 0 is used.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.mobile.commonui.template.ViewHolder
import android.view.View
import com.telvilia.front.datamodel.common.definition.protocol.MultiUWidgetVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUWidgetDynamicViewItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidgetWithExposure
import com.telvilia.mobile.commonui.template.IndexBasedBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.MultiUWidgetTemplateNode
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.MultiUWidgetTemplateNode.OneOfMultiUWidgetViewHolder

internal class OneOfMultiUWidgetDataBinder(private val dependencyProvider: DependenciesProvider) :
    LegoDataBinder<DynamicComponentItemVO<UWidgetVO>, OneOfMultiUWidgetViewHolder>(
        dependencyProvider
    ), IndexBasedBinder {
    /**
     * Shared between applyDataIndex and findItemVO; starts at 0.
     */
    private var dataIndex: Int = 0

    override fun findItemVO(
        data: LegoData,
        vh: ViewHolder<out View>
    ): DynamicComponentItemVO<UWidgetVO> {
        val multiUWidgetDynamicViewItemVO = data.dataMap[vh.getDataKey(data)] as? MultiUWidgetDynamicViewItemVO
        // When the entry or its list is missing, the result is null. An index past the list's end
        // throws; for example, index 2 on a three-item list picks the third widget, but index 3
        // throws.
        val uWidgetVO = (multiUWidgetDynamicViewItemVO?.data as MultiUWidgetVO?)?.list?.get(dataIndex)
        return MultiUWidgetTemplateNode.createUWidgetItem(uWidgetVO)
    }

    override fun bindViewContent(
        data: DynamicComponentItemVO<UWidgetVO>,
        viewHolder: OneOfMultiUWidgetViewHolder
    ) {
        // With no widget data nothing is bound, and the view keeps its earlier content.
        data.data?.let { vo ->
            viewHolder.view.bindWidgetWithExposure(
                vo,
                dependencyProvider
            )
        }
    }

    override fun applyDataIndex(index: Int) {
        dataIndex = index
    }

}
