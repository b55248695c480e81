/*
 * Styles TabLayout tabs from per-tab CategoryTabVO data, matching list index to tab position.
 * hasColorSet and hasFlexBoxSet report whether any entry carries styling. The other functions
 * apply the flex-box layout, the indicator color or the text colors, and fall back to default
 * colors where an entry gives none. The JvmName makes Java callers see these top-level functions
 * on a class named CategoryTabEx.
 */
@file:JvmName("CategoryTabEx")

package com.telvilia.mobile.domain.plp.presentation.view.util

import android.widget.TextView
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.applyFlexBox
import com.telvilia.mobile.rds.parts.util.toColorStateList
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout

/**
 * Returns true as soon as one entry has a colorSet. A null or empty list gives false.
 */
fun List<CategoryTabVO>?.hasColorSet(): Boolean {
    return this?.firstOrNull { it.colorSet != null }?.let { true } ?: false
}

fun List<CategoryTabVO>?.hasFlexBoxSet(): Boolean {
    return this?.firstOrNull { it.flexBoxSet != null }?.let { true } ?: false
}

fun applyTabFlexBoxStyle(tab: TabLayout.Tab, tabs: List<CategoryTabVO>?, selected: Boolean) {
    // Returns without change when the list is null, has no entry at this tab's position, or that
    // entry has no flexBoxSet.
    val flexBoxSet = tabs?.getOrNull(tab.position)?.flexBoxSet ?: return
    val requestedFlexBox = flexBoxSet.selected
    val nonRequestedFlexBox = flexBoxSet.deselected

    // Only a FlexboxLayout custom view is styled. If the box for the requested state is null, the
    // view keeps whatever style it had.
    if (selected && tab.customView is FlexboxLayout && requestedFlexBox != null) {
        (tab.customView as FlexboxLayout).applyFlexBox(flexBox = requestedFlexBox)
        return
    }
    if (!selected && tab.customView is FlexboxLayout && nonRequestedFlexBox != null) {
        (tab.customView as FlexboxLayout).applyFlexBox(flexBox = nonRequestedFlexBox)
    }
}

fun TabLayout.applySelectedIndicatorColor(tab: TabLayout.Tab, tabs: List<CategoryTabVO>?, defaultColor: Int) {
    // Any null link in the chain falls back to defaultColor. Moving to a tab without a border
    // color therefore resets the indicator instead of keeping the previous tab's color.
    tabs?.getOrNull(tab.position)?.colorSet?.selected?.borderColor?.let { setSelectedTabIndicatorColor(WidgetUtil.parseColor(it)) } ?: setSelectedTabIndicatorColor(defaultColor)
}

fun TabLayout.applyTabTextColors(tabs: List<CategoryTabVO>?, defaultSelectedColor: Int?, defaultDeselectedColor: Int?) {
    // All three inputs must be present. A null default skips every tab, even tabs whose colorSet
    // has both colors.
    if (defaultSelectedColor == null || defaultDeselectedColor == null || tabs == null) {
        return
    }

    // Entry i is matched to getTabAt(i). Entries beyond the tab count, tabs whose custom view is
    // not a TextView, and entries without a colorSet are left unchanged.
    tabs.forEachIndexed { index, tab ->
        tab.colorSet?.let { colorSet ->
            val selectedTextColor = WidgetUtil.parseColorOrDefault(colorSet.selected?.textColor, defaultSelectedColor)
            val deselectedTextColor = WidgetUtil.parseColorOrDefault(colorSet.deselected?.textColor, defaultDeselectedColor)
            (getTabAt(index)?.customView as? TextView)?.run {
                // The negated attribute means not selected. The view therefore switches between
                // the two colors by itself when its selected state changes, with no call per
                // selection.
                setTextColor(
                    toColorStateList(
                        intArrayOf(android.R.attr.state_selected) to selectedTextColor,
                        intArrayOf(-android.R.attr.state_selected) to deselectedTextColor
                    )
                )
            }
        }
    }
}
