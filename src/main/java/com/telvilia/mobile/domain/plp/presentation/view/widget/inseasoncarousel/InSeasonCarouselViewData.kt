/*
 * Immutable bundle of everything InSeasonCarouselView.setData needs: header, calendar text, item
 * list and spacing values that the view converts with Dp.viewToPixels.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.inseasoncarousel

import com.telvilia.mobile.common.dto.product.HeaderVO

/**
 * InSeasonCarouselView 에 setData 로 한번에 넣기 위해 묶은 데이터
 */
class InSeasonCarouselViewData(
    val header: HeaderVO?,
    val calendarText: CharSequence?,
    val items: List<InSeasonItemViewData>,
    val marginStart: Int,
    val marginEnd: Int,
    val itemSpacingLeft: Int,
    val itemSpacingTop: Int,
    val itemSpacingRight: Int,
    val bottomMargin: Int,
    val bottomSpaceHeight: Int
) {
    companion object {
        /**
         * One shared instance returned by every getEmpty call; its item list is empty and all
         * spacing values are zero, so reset clears the carousel.
         */
        private val EMPTY = InSeasonCarouselViewData(
            header = null,
            calendarText = "",
            items = mutableListOf(),
            marginStart = 0,
            marginEnd = 0,
            itemSpacingLeft = 0,
            itemSpacingTop = 0,
            itemSpacingRight = 0,
            bottomMargin = 0,
            bottomSpaceHeight = 0
        )

        fun getEmpty() = EMPTY
    }
}
