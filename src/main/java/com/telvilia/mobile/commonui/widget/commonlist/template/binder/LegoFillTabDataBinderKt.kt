/*
 * Decides whether two FillTabVOs render alike, which lets the binder skip a rebind. Two identical
 * references or two nulls count as equal, and exactly one null counts as different. The comparison
 * checks the component first, then the item count, then each item pair in order, then the layout
 * and colour fields. Checks that fail early end the comparison.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO

fun areFillTabsEqual(other: FillTabVO?, another: FillTabVO?): Boolean {
    return isFillTabDataEqual(other, another)
}

private fun isComponentEqual(component1: ComponentVO?, component2: ComponentVO?): Boolean {
    // Only type, size and color are compared, so other ComponentVO fields do not affect the
    // result.
    if (component1 === component2) return true

    return component1 != null && component2 != null &&
        component1.type == component2.type &&
        component1.size == component2.size &&
        component1.color == component2.color
}

private fun isDefaultItemDataEqual(default1: DefaultFillTabItemDataVO?, default2: DefaultFillTabItemDataVO?): Boolean {
    if (default1 === default2) return true

    return default1 != null && default2 != null &&
        default1.text == default2.text &&
        default1.startImage == default2.startImage &&
        default1.maxWidth == default2.maxWidth &&
        default1.startImageStyle == default2.startImageStyle
}

private fun isTabItemEqual(item1: FillTabItemVO<*>?, item2: FillTabItemVO<*>?): Boolean {
    if (item1 === item2) return true

    // Only the data payload is compared, cast to DefaultFillTabItemDataVO. When neither side's
    // data is of that type, both casts give null and the items count as equal.
    return item1 != null && item2 != null &&
        isDefaultItemDataEqual(item1.data as? DefaultFillTabItemDataVO, item2.data as? DefaultFillTabItemDataVO)
}

private fun isFillTabDataEqual(data1: FillTabVO?, data2: FillTabVO?): Boolean {
    if (data1 === data2) return true
    if (data1 == null || data2 == null) return false

    val basicPropertiesEqual = isComponentEqual(data1.component, data2.component)

    if (!basicPropertiesEqual) return false

    // A null list and an empty list are treated the same.
    val items1 = data1.tabItems ?: emptyList()
    val items2 = data2.tabItems ?: emptyList()

    // This check is needed because zip stops at the shorter list. Without it, [a, b] and [a] would
    // pass the per-item check.
    if (items1.size != items2.size) return false

    val zip = items1.zip(items2)
    val allItemsEqual = zip.all { (item1, item2) -> isTabItemEqual(item1, item2) }

    if (!allItemsEqual) return false

    // The selected position is part of the comparison, so changing the tab alone forces a rebind.
    return data1.selectedTabPosition == data2.selectedTabPosition &&
        data1.minWidthOfItem == data2.minWidthOfItem &&
        data1.minWidthOfItemWithIcon == data2.minWidthOfItemWithIcon &&
        data1.paddingTop == data2.paddingTop &&
        data1.paddingBottom == data2.paddingBottom &&
        data1.paddingStart == data2.paddingStart &&
        data1.paddingEnd == data2.paddingEnd &&
        data1.itemStyle == data2.itemStyle &&
        data1.selectedItemBackgroundColor == data2.selectedItemBackgroundColor &&
        data1.itemTextColor == data2.itemTextColor &&
        data1.selectedItemTextColor == data2.selectedItemTextColor &&
        data1.backgroundColor == data2.backgroundColor &&
        data1.layoutHeight == data2.layoutHeight &&
        data1.theme == data2.theme
}
