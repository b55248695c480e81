/*
 * A header row carrying a fill-tab widget plus its spacing and padding. It maps a bundle type to
 * the index of the tab whose quick-access action targets that bundle, and records the selected tab
 * on the widget data.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.carousel.FillTabWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.mobile.common.dto.cart.QuickAccessToSectionActionDataVO
import com.telvilia.mobile.common.dto.cart.QuickAccessToSectionActionVO
import com.telvilia.mobile.common.dto.widget.MarginVO

data class CartFillTabVO (val fillTab: FillTabWidgetVO? = null,
                          val betweenSpace: Int = 0,
                          val tabPadding: MarginVO? = null) : HeaderContent() {
    override fun getType(): HeaderContent.RowType {
        return HeaderContent.RowType.CART_FILL_TAB
    }

    fun getFillTabSelectedPosition(bundleType: String): Int {
        fillTab?.data?.tabItems?.let {
            // Returns the first matching index. Tabs that are not DefaultFillTabItemVO, lack a
            // quick-access action or carry other action data are skipped, and a missing widget,
            // data or tab list gives -1.
            for (index in it.indices) {
                val fillTabItemVO = it[index]
                if (fillTabItemVO  is DefaultFillTabItemVO) {
                    val action = fillTabItemVO.data?.action
                    if (action is QuickAccessToSectionActionVO) {
                        val quickAccessToSectionActionVO =  action
                        if (bundleType == (quickAccessToSectionActionVO.data as? QuickAccessToSectionActionDataVO)?.bundleType) {
                            return index
                        }
                    }
                }
            }
        }
        return -1
    }

    fun getSelectedTabPositionBy(bundleType: CartSection.BundleType): Int {
        fillTab?.data?.tabItems?.forEachIndexed { index, fillTabItemVO ->
            if (fillTabItemVO is DefaultFillTabItemVO) {
                // Matches on the enum constant's name, so this agrees with the String overload
                // whenever a tab's bundleType equals that name. For example, if only tab 1
                // matches, the result is 1.
                if (bundleType.name == (fillTabItemVO.data?.action as? QuickAccessToSectionActionVO)?.data?.bundleType) {
                    return index
                }
            }
        }
        return -1
    }

    fun updateSelectedTabPosition(position: Int) {
        // Writes into the widget data in place; nothing happens when fillTab or its data is null.
        fillTab?.data?.selectedTabPosition = position
    }
}
