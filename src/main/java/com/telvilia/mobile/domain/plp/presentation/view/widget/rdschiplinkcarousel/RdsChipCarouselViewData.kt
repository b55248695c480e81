/*
 * Holds everything setData needs: an optional header, the chips, and five spacing values that the
 * view passes through dpToPixels. empty() returns a single shared instance with no header, no
 * chips and zero spacing.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rdschiplinkcarousel

import com.telvilia.mobile.common.dto.product.HeaderVO

class RdsChipCarouselViewData(
        val header: HeaderVO?,
        val chipViewDataList: List<ChipViewData>,
        val leftFirstSpacing: Int,
        val rightLastSpacing: Int,
        val rightDefaultSpacing: Int,
        val topSpacing: Int,
        val bottomSpacing: Int
) {
    companion object {
        private val EMPTY = RdsChipCarouselViewData(
                header = null,
                chipViewDataList = ArrayList(),
                leftFirstSpacing = 0,
                rightLastSpacing = 0,
                rightDefaultSpacing = 0,
                topSpacing = 0,
                bottomSpacing = 0
        )

        fun empty(): RdsChipCarouselViewData = EMPTY
    }
}
