/*
 * Holds fixed dp margin sets for filter item types. The constructor is private, so only the
 * presets in the companion exist. Constructor arguments map in order: dp to firstLeft, dp2 to
 * lastRight, dp3 to left, dp4 to top and dp5 to bottom. FilterItemDecoration converts these values
 * to pixels.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter

import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem

internal class FilterItemMargin private constructor(
    dp: Int,
    dp2: Int,
    dp3: Int,
    dp4: Int,
    dp5: Int
) {

    /**
     * All five values are in dp. The left and right values become horizontal gaps, and top and
     * bottom apply to every item.
     */
    val firstLeft = dp
    val lastRight = dp2
    val left = dp3

    val top = dp4
    val bottom = dp5

    companion object {
        private val DEFAULT: FilterItemMargin = FilterItemMargin(
            dp = 0,
            dp2 = 0,
            dp3 = 0,
            dp4 = 0,
            dp5 = 0
        )

        private val THEME_CHIP: FilterItemMargin = FilterItemMargin(
            dp = 2,
            dp2 = 12,
            dp3 = 6,
            dp4 = 8,
            dp5 = 8
        )

        private val CHIP: FilterItemMargin = FilterItemMargin(
            dp = 12,
            dp2 = 12,
            dp3 = 8,
            dp4 = 10,
            dp5 = 10
        )

        private val VERTICAL_IMAGE_TEXT: FilterItemMargin = FilterItemMargin(
            dp = 10,
            dp2 = 16,
            dp3 = 6,
            dp4 = 10,
            dp5 = 14
        )

        private val VERTICAL_IMAGE_TEXT_WRAP: FilterItemMargin = FilterItemMargin(
            dp = 10,
            dp2 = 16,
            dp3 = 6,
            dp4 = 7,
            dp5 = 12
        )

        private val STYLED_TEXT: FilterItemMargin = FilterItemMargin(
            dp = 0,
            dp2 = 12,
            dp3 = 6,
            dp4 = 8,
            dp5 = 8
        )

        /**
         * Types without their own preset fall to DEFAULT, which is all zeros. The center-crop type
         * shares the wrap preset. For example, three CHIP_LAYOUT items get left offsets of 12, 8
         * and 8. The last item also gets a right offset of 12, and every item gets 10 on top and
         * bottom.
         */
        fun forType(type: FilterItem.Type): FilterItemMargin {
            return when (type) {
                FilterItem.Type.THEME_CHIP_TEXT_LAYOUT -> THEME_CHIP
                FilterItem.Type.CHIP_LAYOUT -> CHIP
                FilterItem.Type.VERTICAL_IMAGE_TEXT_LAYOUT -> VERTICAL_IMAGE_TEXT
                FilterItem.Type.VERTICAL_IMAGE_TEXT_WRAP_LAYOUT,
                FilterItem.Type.VERTICAL_IMAGE_TEXT_CENTER_CROP_LAYOUT -> VERTICAL_IMAGE_TEXT_WRAP
                FilterItem.Type.STYLED_TEXT_LAYOUT -> STYLED_TEXT
                else -> DEFAULT
            }
        }
    }
}
