/*
 * Converts a RippleVO into a RippleDrawable that takes its ripple color from the VO, has no
 * content layer and uses an optional solid-color mask.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import com.telvilia.mobile.common.util.ColorUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.toColorStateList

fun RippleVO.toRippleDrawable(): RippleDrawable? {
    // A missing or unparsable color ends the conversion with null, so the caller gets no ripple at
    // all.
    val colorInt = color?.let { it.parseColorOrNull()?.toInt() } ?: return null
    val maskDrawable = maskColor?.let { ColorDrawable(ColorUtil.parseColor(it)) }

    return RippleDrawable(
            colorInt.toColorStateList,
            null,
            maskDrawable
    )
}
