package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData

sealed class ModularSectionVO<T>() : VO {

    /**
     * Every field has a default, so a payload with missing keys still builds, and type falls back
     * to the carousel type name.
     */
    data class ModularUWidgetCarouselSectionVO(
        override val type: String = ModularSectionType.UWIDGET_CAROUSEL.typeName,
        override val data: ModularUWidgetCarouselDataVO? = null,
        override val layoutParams: LayoutParamsVO? = null,
        override val resource: ModularSectionResourceVO? = null,
        override val logging: LoggingVO? = null,
        override val specialStyle: ModularUWidgetCarouselSpecialStyle? = null,
        override val sectionId: String? = null
    ) : ModularUWidgetCarouselBaseSectionVO()

    abstract class ModularUWidgetCarouselBaseSectionVO : ModularSectionVO<ModularUWidgetCarouselDataVO>(),
        ScrollPositionData {
        /**
         * Declared in the body rather than a data class constructor, so equals, hashCode, toString
         * and copy() ignore it, and a copy starts again at 0.
         */
        override var scrollPosition: Int = 0

        abstract val specialStyle: ModularUWidgetCarouselSpecialStyle?
    }

    data class ModularUWidgetCarouselSpecialStyle(
        val scrollSnapType: String? = null,
        val spaceExcludeDividerWidth: Boolean? = null,
        val listBackground: BackgroundVO? = null,
        val fixCarouselHeight: Boolean? = null
    ) : VO {
    }

}
