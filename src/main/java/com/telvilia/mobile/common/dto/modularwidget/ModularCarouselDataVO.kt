/*
 * Holds a carousel's items, keyed layouts, decorations, row count and footer, plus a mutable
 * maximum item height exposed through the PreMeasureData getter and setter.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

data class ModularCarouselDataVO(
        val items : List<LegoWidgetEntity<*>>?,
        val itemLayouts: Map<String, LegoPieceVO<*>>?,
        val itemDecorations: CarouselItemDecoration?,
        val rowCount: Int?,
        val listFooter: HeaderVO?
) : VO, PreMeasureData {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; stays
     * null until setMaxItemHeight is called.
     */
    private var maxItemHeight: Int? = null

    override fun getMaxItemHeight(): Int? = maxItemHeight

    override fun setMaxItemHeight(maxItemHeight: Int?) {
        this.maxItemHeight = maxItemHeight
    }
}
