package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData

// The abstract section properties (type, data, layoutParams, resource, logging, sectionId)
// and ModularUWidgetCarouselSpecialStyle are declared elsewhere in this class.
sealed class ModularSectionVO<T> : VO {

    interface ModularWidgetAsyncCarouselActionVO : VO {
        val asyncAction: SendFilterRequestActionVO?
        val emptyMessage: String?
    }

    /**
     * The type defaults to the banner section's type name, so callers may omit it.
     */
    data class ModularUWidgetBannerSectionVO(
        override val type: String = ModularSectionType.UWIDGET_BANNER_PRODUCT.typeName,
        override val data: UWidgetEntity?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String?
    ) : ModularSectionVO<UWidgetEntity>()

    abstract class ModularUWidgetCarouselBaseSectionVO :
        ModularSectionVO<ModularUWidgetCarouselDataVO>(), ScrollPositionData {

        /** ScrollPosition 을 기억 하기 위한 변수 */
        private var carouselScrollPosition: Int = 0
        abstract val specialStyle: ModularUWidgetCarouselSpecialStyle?

        override fun getScrollPosition(): Int = carouselScrollPosition

        /**
         * The position lives in the base class body, not in a constructor, so it is left out of
         * any data-class subclass's equals and hashCode, and copy() starts the new instance back
         * at 0.
         */
        override fun setScrollPosition(scrollPosition: Int) {
            this.carouselScrollPosition = scrollPosition
        }
    }

    /**
     * Every field has a default, so an empty constructor call gives a carousel with no entities
     * and no async action.
     */
    data class ModularUWidgetCarouselDataVO(
        val entityList: List<UWidgetEntity>? = null,
        val fixUWidget: UWidgetEntity? = null,
        val itemDecorations: CarouselItemDecoration? = null,
        val listFooter: com.telvilia.mobile.common.dto.product.HeaderVO? = null,
        val useFullWidthOnlyForSingleItem: Boolean = false,
        val useItemWidthForSingleItem: Boolean = false,
        val numberOfRows: Int? = null,
        val multipleRowsNotFillSingleItem: Boolean = false,
        val loadingPlaceholderCount: Int? = null,
        override val asyncAction: SendFilterRequestActionVO? = null,
        override val emptyMessage: String? = null
    ) : VO, ModularWidgetAsyncCarouselActionVO
}
