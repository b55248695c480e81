/*
 * Each widget whose viewType has a builder is passed to that builder together with one shared
 * working copy of the list, which the builder edits in place. The copy is returned only if some
 * builder ran.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.mlp.main.model.widgetintercept.WidgetGroupBuilder

/**
 * viewType 에 맞는 WidgetGroupBuilder 로 위젯 리스트를 재구성한다.
 */
class WidgetGroupProcessor : WidgetListProcessor, ViewStateGroup by ViewStateGroupImpl() {
    private lateinit var builders: Map<CommonViewType, WidgetGroupBuilder>

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        if (builders.isEmpty()) return widgetList

        // The copy is made only when the first builder runs. All builders share it, so later
        // builders see earlier edits, while the loop still walks the unmodified input.
        val workingList by lazy { widgetList.copyToArrayList() }
        var changed = false

        widgetList.forEach { widget ->
            builders[widget.commonViewType]?.let { builder ->
                builder.buildWidget(widget, workingList)
                // changed is set whenever a builder runs, even if it left the list as it was, so
                // the copy is returned.
                changed = true
            }
        }

        // When no builder matched, the input instance is returned without being copied.
        return if (changed) workingList else widgetList
    }

    override fun clear() {
        builders.values.forEach { it.clear() }
    }

    private fun List<CommonListEntity>.copyToArrayList() = ArrayList<CommonListEntity>(this)
}
