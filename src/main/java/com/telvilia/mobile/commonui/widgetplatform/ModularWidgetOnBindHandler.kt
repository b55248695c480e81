/*
 * Supplies the shared bind sequence for modular widget views. bindModularWidgetEntity prepares the
 * view for the entity's section signature, applies the background and bottom margin, then hands
 * off to ModularWidgetFactory.bind. Implementers provide bottomMargin and may override
 * onSectionsBound, which does nothing by default.
 */
package com.telvilia.mobile.commonui.widgetplatform

import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.buildSectionSignature

interface ModularWidgetOnBindHandler {
    val bottomMargin: Int

    fun bindModularWidgetEntity(
        modularWidgetFactory: ModularWidgetFactory,
        item: ModularWidgetEntity,
        widgetView: ModularWidget,
        callback: (() -> Unit)? = null
    ) {
        widgetView.resetForTag(item.buildSectionSignature)

        // Children are cleared only in the B variant of this test, and then only when the entity
        // has no raw sections.
        if (isB(CommonABTestMap.DEAL_WIDGET_TC)) {
            widgetView.clearChildrenIf(condition = item.rawSectionList.isNullOrEmpty())
        }

        // The margin drops to 0 only when the bottom divider is explicitly NONE. With bottomMargin
        // 16 and a missing resource or divider, the margin stays 16.
        widgetView.applyBackground(
            backgroundColor = item.backgroundColor,
            marginBottom = bottomMargin.takeIf { item.resource?.divider?.bottom != DividerType.NONE } ?: 0
        )
        // The optional callback is passed through to the factory unchanged.
        modularWidgetFactory.bind(widgetView, item, callback)
    }

    /**
     * 바인딩 완료 후 호출되는 콜백 메서드.
     *
     * @param item 바인딩이 완료된 entity
     */
    fun onSectionsBound(item: ModularWidgetEntity) {
    }
}
