/*
 * Copies list layout settings from the params' style onto a list item's CommonListVO: item width
 * settings, padding, row and column gaps, divider, span count and whether scroll position is kept.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.ListInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.container.CommonListVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ListDynamicViewItemVO

fun ListDynamicViewItemVO.applyListStyle(
    params: ListInnerParamsVO?,
) {
    // Runs before the style check, so even with null params a missing data is replaced by a fresh
    // CommonListVO and the item never leaves with null data.
    val data = this.data ?: CommonListVO().also { this.data = it }
    val style = params?.style ?: return

    data.apply {
        itemWidthStyle = style.itemWidthStyle
        itemWidthByFixedValue = style.itemWidthByFixedValue
        itemWidthByHorizontalAmount = style.itemWidthByHorizontalAmount
        padding = style.padding
        rowGap = style.rowGap
        columnGap = style.columnGap
        divider = style.divider
        spanCount = style.spanCount
        keepingScrollPosition = style.keepingScrollPosition
    }
}
