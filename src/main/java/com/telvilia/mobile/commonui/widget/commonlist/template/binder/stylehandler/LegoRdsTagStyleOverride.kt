/*
 * applyTagStyle exits on null params or style, copies the style onto the tag's data through
 * applyTagStyleParams when data exists, then passes the style to applyStyleAlpha.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.TagInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.TagStyleParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.commonui.widget.util.applyTextStyle

/**
 * Assigns these fields unconditionally, so null values in the style clear the TagVO's own.
 */
private fun applyTagStyleParams(vo: TagVO, style: TagStyleParamsVO) {
    vo.apply {
        component = style.component
        backgroundColor = style.backgroundColor
        borderColor = style.borderColor
        cornerRadius = style.cornerRadius
        borderWidth = style.borderWidth
        minWidth = style.minWidth
        // Padding is replaced only when the style supplies one, unlike the fields above.
        style.padding?.let { padding = it }
        style.textStyle?.let { textStyle ->
            textExpression?.applyTextStyle(textStyle)
        }
    }
}

fun TagDynamicViewItemVO.applyTagStyle(
    params: TagInnerParamsVO?,
) {
    val style = params?.style ?: return

    data?.let { applyTagStyleParams(it, style) }
    applyStyleAlpha(style)
}
