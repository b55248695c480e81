package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData

/**
 * Sealed, so a when over sections can cover every subtype without an else branch.
 */
sealed class ModularSectionVO<T> : VO {

    data class ModularBrickCarouselSpecialStyle(
            val scrollSnapType: String? = null,
            val spaceExcludeDividerWidth: Boolean? = null,
            val listBackground: BackgroundVO? = null
    ) : VO

    data class ModularCarouselSectionVO(
        override val type: String,
        override val data: ModularCarouselDataVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<ModularCarouselDataVO>(), ScrollPositionData {
        /**
         * Declared in the body, not the constructor, so equals, hashCode, toString and copy ignore
         * it: a copy starts again at 0, and two sections differing only in position compare equal.
         */
        private var carouselScrollPosition: Int = 0

        /**
         * Backs ScrollPositionData so the carousel can store and read its scroll offset on this
         * item.
         */
        override var scrollPosition: Int
            get() = carouselScrollPosition
            set(value) {
                carouselScrollPosition = value
            }
    }

    data class ModularCTASectionVO(
            override val type: String,
            override val data: ContainerButtonVO?,
            override val layoutParams: LayoutParamsVO?,
            override val resource: ModularSectionResourceVO?,
            override val logging: LoggingVO?,
            override val sectionId: String? = null

    ) : ModularSectionVO<ContainerButtonVO>()
}
