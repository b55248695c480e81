/*
 * Holds everything InSeasonCarouselView binds: an optional header and calendar text, the item
 * list, and spacing values in dp that the view converts to pixels. getEmpty returns one shared
 * instance with no header, empty-string calendar text, no items and zero spacing.
 */
package com.telvilia.mobile.domain.plp.widget.inseasoncarousel

import com.telvilia.mobile.common.dto.product.HeaderVO

class InSeasonCarouselViewData(
    val headerVO: HeaderVO?,
    val calendarText: CharSequence?,
    val inSeasonItemViewDataList: List<InSeasonItemViewData>,
    val calendarLeftSpace: Int,
    val calendarRightSpace: Int,
    val itemListLeftSpace: Int,
    val itemListRightSpace: Int,
    val itemListDividerWidth: Int,
    val itemListTopSpace: Int,
    val itemListBottomSpace: Int,
) {
    companion object {
        private val EMPTY = InSeasonCarouselViewData(
            headerVO = null,
            calendarText = "",
            inSeasonItemViewDataList = mutableListOf(),
            calendarLeftSpace = 0,
            calendarRightSpace = 0,
            itemListLeftSpace = 0,
            itemListRightSpace = 0,
            itemListDividerWidth = 0,
            itemListTopSpace = 0,
            itemListBottomSpace = 0
        )

        fun getEmpty() = EMPTY
    }
}
