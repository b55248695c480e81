/*
 * Exposes the widget model's layout as the lego piece. It resolves a dynamic view item by data key
 * to that child entity's widget, or to null when no DefaultLegoWidgetEntity child has that key.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity

class BasicLegoWidgetEntity : DefaultLegoWidgetEntity<Any>(), DynamicLayoutEntity {
    override fun getLegoPiece(): LegoPieceVO<*>? = _widgetDataModel?.layout

    override fun getDynamicViewItem(dataKey: String): DynamicViewItemVO<*>? =
        (getChild(dataKey) as? DefaultLegoWidgetEntity<*>)?.getWidget()
}
