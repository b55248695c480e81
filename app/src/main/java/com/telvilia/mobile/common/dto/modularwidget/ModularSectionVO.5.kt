package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

// Section types that each carry a data payload along with layout, resource,
// logging and section id values.
sealed class ModularSectionVO<T> : VO {

    /**
     * Nothing here checks type against the subclass, so the subclass alone fixes what data holds.
     */
    abstract val type: String
    /**
     * Nullable even though T is not, so every section may arrive without a payload.
     */
    abstract val data: T?
    abstract val layoutParams: LayoutParamsVO?
    abstract val resource: ModularSectionResourceVO?
    abstract val logging: LoggingVO?

    abstract val sectionId: String?

    data class ModularMessageBoxSectionVO(
            override val type: String,
            override val data: MessageBoxVO?,
            override val layoutParams: LayoutParamsVO?,
            override val resource: ModularSectionResourceVO?,
            override val logging: LoggingVO?,
            override val sectionId: String? = null
    ) : ModularSectionVO<MessageBoxVO>()

    /**
     * Fields match the arrowed async variant, but data class equality also compares the class, so
     * instances of the two never compare equal.
     */
    data class ModularImageTextTabSectionVO(
            override val type: String,
            override val data: ImageTabVO?,
            override val layoutParams: LayoutParamsVO?,
            override val resource: ModularSectionResourceVO?,
            override val logging: LoggingVO?,
            override val sectionId: String? = null
    ) : ModularSectionVO<ImageTabVO>()

    data class ModularImageTextArrowedAsyncTabSectionVO(
            override val type: String,
            override val data: ImageTabVO?,
            override val layoutParams: LayoutParamsVO?,
            override val resource: ModularSectionResourceVO?,
            override val logging: LoggingVO?,
            override val sectionId: String? = null
    ) : ModularSectionVO<ImageTabVO>()

}
