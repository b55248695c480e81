package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData

/**
 * Sealed, so a when over the subtypes needs no else branch. Each subtype fixes T to its payload
 * type.
 */
sealed class ModularSectionVO<T : Any> : VO {
    abstract val type: String
    abstract val sectionId: String?
    abstract val data: T?
    abstract val layoutParams: LayoutParamsVO?
    abstract val resource: ModularSectionResourceVO?
    abstract val logging: LoggingVO?

    data class ModularComparisonCarouselSectionVO(
        override val type: String = ModularSectionType.COMPARISON_CAROUSEL.typeName,
        override val data: ModularUWidgetCarouselDataVO? = null,
        override val layoutParams: LayoutParamsVO? = null,
        override val resource: ModularSectionResourceVO? = null,
        override val logging: LoggingVO? = null,
        val specialStyle: ModularUWidgetCarouselSpecialStyle? = null,
        override val sectionId: String? = null
    ): ModularSectionVO<ModularUWidgetCarouselDataVO>(), ScrollPositionData {

        // Kept out of the constructor so it takes no part in equals, hashCode or copy
        private var carouselScrollPosition: Int = 0

        // A copy() starts back at 0, and two sections that differ only in scroll position are
        // equal.
        override var scrollPosition: Int
            get() = carouselScrollPosition
            set(value) {
                carouselScrollPosition = value
            }
    }

    /**
     * Catch-all with untyped data and no default type, so callers must pass the type string.
     */
    data class ModularDefaultSectionVO(
        override val type: String,
        override val data: Any?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ): ModularSectionVO<Any>()

    /**
     * Narrows data to non-null, so a divider always carries a DividerDataVO.
     */
    data class ModularDividerSectionVO(
        override val type: String,
        override val data: DividerDataVO,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ): ModularSectionVO<DividerDataVO>()

}
