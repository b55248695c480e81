/*
 * Binds keyword and link data to Chip views and maps RDS component fields onto Chip.Style
 * constants. Each binder hides the chip on null input, sets its text, tries to apply a named style
 * and shows it. A style name that matches no constant is logged or ignored, and the previous style
 * is kept.
 */
@file:JvmName("ChipUtil")

package com.telvilia.mobile.commonui.rds

import android.view.View

import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.RdsComponentSize
import com.telvilia.mobile.rds.parts.Type

fun Chip.bindKeyword(item: KeywordLinkVO?) {
    if (item == null) {
        visibility = View.GONE
        return
    }
    text = item.keyword
    // chipStyle must match a Chip.Style constant name exactly; valueOf throws otherwise, and the
    // failure is only logged, so the text still shows with the existing style.
    item.manual?.chipStyle?.let {
        try {
            setStyle(Chip.Style.valueOf(it))
        } catch (exception: Exception) {
            L.d("ChipUtil", exception)
        }
    }
    visibility = View.VISIBLE
}

fun bindLink(chip: Chip?, linkVO: LinkVO?) {
    if (chip != null && linkVO != null) {
        chip.apply {
            text = linkVO.name
            linkVO.manual?.chipStyle?.let {
                try {
                    this.setStyle(Chip.Style.valueOf(it))
                } catch (exception: Exception) {
                    L.d("ChipUtil", exception)
                }
            }
            visibility = View.VISIBLE
        }
    } else {
        // A null linkVO hides a non-null chip.
        chip?.visibility = View.GONE
    }
}

fun Chip.applyStyle(
    rdsComponent: RdsComponentVO,
    defaultType: Type?,
    defaultColor: Chip.ColorSet?,
    defaultSize: RdsComponentSize?
) {
    // Each part falls back to its own default's toString independently: type T, a null color with
    // default C, and size S build "T_C_S". If both a part and its default are null, the name
    // contains "null" and valueOf fails.
    val type = rdsComponent.type ?: defaultType?.toString()
    val color = rdsComponent.color ?: defaultColor?.toString()
    val size = rdsComponent.size ?: defaultSize?.toString()

    try {
        setStyle(Chip.Style.valueOf("${type}_${color}_$size"))
    } catch (e: Exception) {
        // Unknown style combinations leave the current style unchanged.
    }

}
