package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.search.BannerVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData

/**
 * Sealed, so a when over the subclasses can be exhaustive; each subclass fixes T as its payload
 * type.
 */
sealed class ModularSectionVO<T> : VO {

    abstract val type: String

    /**
     * Nullable even though T is fixed, so readers must handle a missing payload.
     */
    abstract val data: T?

    abstract val layoutParams: LayoutParamsVO?

    abstract val resource: ModularSectionResourceVO?

    abstract val logging: LoggingVO?

    abstract val sectionId: String?

    var tagId: String? = null

    data class ModularBannerSectionVO(
        override val type: String,
        override val data: BannerVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<BannerVO>()

    data class ModularBrickCarouselSectionVO(
        override val type: String,
        override val data: ModularBrickCarouselDataVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        val specialStyle: ModularBrickCarouselSpecialStyle?,
        override val sectionId: String? = null
    ): ModularSectionVO<ModularBrickCarouselDataVO>(), ScrollPositionData {
        /**
         * Declared in the body, so equals, hashCode, toString and copy ignore it: a copy restarts
         * at 0, and sections differing only here compare equal.
         */
        override var scrollPosition: Int = 0
    }

    data class LegoPieceSectionVO(
        override val type: String,
        override val data: LegoData?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ): ModularSectionVO<LegoData>()

}
