/*
 * Records on the bound section model the highest counts of carousel items shown and scrolled to.
 * Binding a section stores it and posts a visible-count update, and scroll callbacks raise the
 * scrolled count. Both counts are capped at the entity list size and never decrease. Only
 * HorizontalImpressionable sections are updated.
 */
package com.telvilia.mobile.commonui.rds

import androidx.annotation.UiThread
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsCarouselBaseViewHolder
import com.telvilia.mobile.rds.units.carousel.Carousel

class CarouselItemLoggingVHEventHandler(private val carousel: Carousel) : RdsCarouselBaseViewHolder.RdsCarouselBaseViewHolderEventHandler, Carousel.CarouselHandler {
    private var groupBase: GroupBase? = null

    override fun onSectionDataSet(section: GroupBase?) {
        groupBase = section
        postImpressionUpdate()
    }

    override fun onCarouselScrolled(carousel: Carousel, dx: Int, dy: Int) {
        // Only scrolls with positive dx are counted.
        if (dx > 0) {
            val carouselDataModel = groupBase

            if (carouselDataModel is HorizontalImpressionable) {
                val carouselDataModelViewCount = carouselDataModel.entityList?.size ?: 0
                // Example: first visible position 3 gives 4, but with 2 entities the count stays
                // 2.
                val totalScrolledPosition = minOf(carouselDataModelViewCount, carousel.firstVisiblePosition + 1)

                if (carouselDataModel.numScrolledToItems < totalScrolledPosition) {
                    carouselDataModel.numScrolledToItems = totalScrolledPosition
                }
            }
        }
    }

    private fun postImpressionUpdate() {
        // The update runs in a later UI-thread message and reads groupBase at that time, so a
        // section set again before then is the one counted.
        carousel.post { updateVisibleCount(this) }
    }

    @UiThread
    private fun updateVisibleCount(handler: CarouselItemLoggingVHEventHandler) {
        val carouselDataModel = handler.groupBase

        if (carouselDataModel is HorizontalImpressionable) {
            val carouselDataModelViewCount = carouselDataModel.entityList?.size ?: 0
            // Example: visible positions 1 to 3 give 3, capped at the entity count.
            val displayableCounts = minOf(carouselDataModelViewCount, handler.carousel.lastVisiblePosition - handler.carousel.firstVisiblePosition + 1)

            if (carouselDataModel.numVisibleItems < displayableCounts) {
                carouselDataModel.numVisibleItems = displayableCounts
            }
        }
    }
}
