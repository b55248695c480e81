package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Sealed, so a when over these three subclasses needs no else branch, and adding a subclass breaks
 * such when expressions until they handle it.
 */
sealed class ModularSectionVO<T> : VO {

    /**
     * Nothing here checks this string against the subclass; only the subclass fixes the type of
     * data.
     */
    abstract val type: String
    /**
     * Typed by T, so each subclass exposes its own payload class; it may still be null.
     */
    abstract val data: T?
    abstract val layoutParams: LayoutParamsVO?
    abstract val resource: ModularSectionResourceVO?
    abstract val logging: LoggingVO?
    abstract val sectionId: String?

    data class ModularFillTabSectionVO(
        override val type: String,
        override val data: FillTabVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<FillTabVO>()

    data class ModularHeaderSectionVO(
        override val type: String,
        override val data: HeaderVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<HeaderVO>()

    data class ModularImageTabSectionVO(
        override val type: String,
        override val data: ImageTabVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<ImageTabVO>()
}
