/*
 * Input for the chip carousel view: an optional header, the chip entries, and five spacing values
 * in dp.
 */
package com.telvilia.mobile.domain.plp.widget.rdschiplinkcarousel

import com.telvilia.mobile.common.dto.product.HeaderVO

class RdsChipCarouselViewData(
    val headerVO: HeaderVO?,

    val chipViewDataList: List<ChipViewData>,

    val leftSpace: Int,
    val rightSpace: Int,
    val dividerWidth: Int,
    val topSpace: Int,
    val bottomSpace: Int
) {

    companion object {
        /**
         * This has no header, no chips and zero spacing; the view binds it on reset.
         */
        val EMPTY = RdsChipCarouselViewData(
            headerVO = null,
            chipViewDataList = ArrayList(),
            leftSpace = 0,
            rightSpace = 0,
            dividerWidth = 0,
            topSpace = 0,
            bottomSpace = 0
        )
    }
}
