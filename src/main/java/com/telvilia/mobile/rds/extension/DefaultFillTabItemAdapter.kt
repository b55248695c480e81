/*
 * Adapts a DefaultFillTabItemVO to FillTabItemAdapter: the name and left icon come from the VO's
 * data, there is never a right icon, and selection simply mirrors isCustomized.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.mobile.rds.units.FillTab

internal class DefaultFillTabItemAdapter(isCustomized: Boolean, vo: DefaultFillTabItemVO?) :
    FillTabItemAdapter<DefaultFillTabItemVO>(isCustomized, vo) {
    override val name: String?
        get() = vo?.data?.text
    /**
     * A missing or unrecognised startImageStyle maps to NONE.
     */
    override val leftIconType: FillTab.IconType
        get() = when (vo?.data?.startImageStyle) {
            "ICON" -> FillTab.IconType.ICON
            "IMAGE" -> FillTab.IconType.IMAGE
            else -> FillTab.IconType.NONE
        }

    override val leftIcon: String?
        get() = vo?.data?.startImage?.url
    override fun isSelected(): Boolean =
        isCustomized
    /**
     * Tinting stays on unless disableTint is explicitly true, and it defaults to on when the image
     * or the flag is absent.
     */
    override val isUsingImageTint: Boolean
        get() = vo?.data?.startImage?.disableTint?.not() ?: true
    override val rightIcon: String? = null
}
