/*
 * Restyles a text badge's text expression with its params' text style, then passes the style to
 * applyStyleAlpha.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.TextBadgeInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.util.applyTextStyle

fun TextBadgeDynamicViewItemVO.applyTextBadgeStyle(
    params: TextBadgeInnerParamsVO?,
) {
    val style = params?.style ?: return

    // Skipped when the text style, the item's data or its text expression is null.
    style.textStyle?.let { textStyle ->
        data?.textExpression?.applyTextStyle(textStyle)
    }
    applyStyleAlpha(style)
}
