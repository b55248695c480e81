/*
 * Runs the double-grid grouping pass and then the triple-grid pass over a widget list, feeding
 * each pass the previous pass's output, and clears both passes together.
 */
package com.telvilia.mobile.domain.mlp.main.model.productlayout

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.main.model.PostWidgetListProcessor

class DynamicProductGroupProcessor : PostWidgetListProcessor {
    private val groupProcessors  = listOf(
        GenericProductGroupProcessor(DoubleGridGroupAssembler()),
        GenericProductGroupProcessor(TripleGridGroupAssembler())
    )

    override fun clear() {
        groupProcessors.forEach { it.clear() }
    }

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        var processedList: List<CommonListEntity> = widgetList
        // Order matters: the triple-grid pass sees the list after double-grid groups have replaced
        // their widgets.
        for (groupProcessor in groupProcessors) {
            processedList = groupProcessor.processWidgetList(processedList)
        }
        return processedList
    }
}
