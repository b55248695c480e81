package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData

/**
 * Sealed, so a when over the sections can be exhaustive; T is the type held in data.
 */
sealed class ModularSectionVO<T> : VO {
    abstract val type: String
    abstract val data: T?
    abstract val layoutParams: LayoutParamsVO?
    abstract val resource: ModularSectionResourceVO?
    abstract val logging: LoggingVO?
    abstract val sectionId: String?

    abstract class ModularUWidgetCarouselBaseSectionVO : ModularSectionVO<ModularUWidgetCarouselDataVO>(), ScrollPositionData {
        // Kept outside the data class constructors, so equals, hashCode and copy ignore it and a
        // copied section starts again at position 0.
        private var carouselScrollPosition: Int = 0

        override var scrollPosition: Int
            get() = carouselScrollPosition
            set(value) {
                carouselScrollPosition = value
            }

        abstract val specialStyle: ModularUWidgetCarouselSpecialStyle?
    }

    /**
     * Every argument has a default, so a no-argument instance is valid, with type set from the
     * enum entry.
     */
    data class ModularUWidgetEmptyViewCarouselSectionVO(
        override val type: String = ModularSectionType.UWIDGET_EMPTY_VIEW_CAROUSEL.typeName,
        override val data: ModularUWidgetCarouselDataVO? = null,
        override val layoutParams: LayoutParamsVO? = null,
        override val resource: ModularSectionResourceVO? = null,
        override val logging: LoggingVO? = null,
        override val specialStyle: ModularUWidgetCarouselSpecialStyle? = null,
        override val sectionId: String? = null,
    ) : ModularUWidgetCarouselBaseSectionVO()

    /**
     * Only type has a default; the other arguments must be passed, even as null.
     */
    data class ModularUWidgetListSectionVO(
        override val type: String = ModularSectionType.UWIDGET_LIST.typeName,
        override val data: ModularUWidgetListDataVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String?,
    ) : ModularSectionVO<ModularUWidgetListDataVO>()

    data class ModularUWidgetListDataVO(
        val entityList: List<UWidgetEntity>? = null,
        val itemDecorations: CarouselItemDecoration? = null,
        val useFullWidthOnlyForSingleItem: Boolean = false,
        val useItemWidthForSingleItem: Boolean = false,
        val numberOfColumns: Int? = null,
    ) : VO

    /**
     * Nested but not a subtype of ModularSectionVO.
     */
    interface ModularWidgetAsyncCarouselActionVO : VO {
        val emptyMessage: String?
        val asyncAction: SendFilterRequestActionVO?
    }
}
