/*
 * Overrides a badge item's look from its params' style: it passes the style to applyStyleAlpha
 * first, then copies component, theme, ratio, appearance, border, corner, background, min width
 * and padding onto the data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.BadgeInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.BadgeDynamicViewItemVO

fun BadgeDynamicViewItemVO.applyRdsBadgeStyleOverride(
    params: BadgeInnerParamsVO?,
) {
    val style = params?.style ?: return

    applyStyleAlpha(style)
    // Null data skips these copies but not the alpha call above.
    data?.apply {
        component = style.component
        theme = style.theme
        ratio = style.ratio
        appearance = style.appearance
        borderColor = style.borderColor
        borderWidth = style.borderWidth
        cornerRadius = style.cornerRadius
        backgroundColor = style.backgroundColor
        minWidth = style.minWidth
        padding = style.padding
    }
}
