/*
 * Defines how a widget list is edited: adding, removing, replacing, hiding, showing, updating and
 * clearing widgets, addressed by name, id or entity.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity

interface WidgetListUpdater {
    fun addWidgets(list: List<CommonListEntity>)
    fun addWidgets(widgetName: String, list: List<CommonListEntity>)
    fun removeWidget(widgetName: String)
    fun removeWidget(entity: CommonListEntity)
    /**
     * Methods with empty default bodies are optional; an implementer that does not override them
     * does nothing.
     */
    fun replaceWidget(widgetId: String, newWidgets: List<CommonListEntity>) {}
    fun hideWidget(widgetName: String?) {}
    fun clearWidgets()
    fun showWidget(widgetName: String?) {}
    fun updateItem(entity: CommonListEntity)
    fun refreshBelowWidgets(targetWidget: String, widgets: List<CommonListEntity>) {}
}
