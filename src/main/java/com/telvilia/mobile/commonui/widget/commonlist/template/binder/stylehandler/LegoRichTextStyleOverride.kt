/*
 * Two ways to apply a text params style to a text view item: both restyle the data's text
 * expression with it, and applyTextViewStyle also sets the item's own style alpha and copies
 * border, corner, background color and alignment onto the data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.TextInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.util.applyTextStyle

fun RdsTextViewDynamicViewItemVO.applyRichTextStyle(
    params: TextInnerParamsVO?,
) {
    val style = params?.style ?: return

    data?.textExpression?.applyTextStyle(style)
    params.style?.let { legoStyle ->
        style.apply {
            background = legoStyle.background
            alpha = legoStyle.alpha
        }
    }
}

fun RdsTextViewDynamicViewItemVO.applyTextViewStyle(
    params: TextInnerParamsVO?,
) {
    val style = params?.style ?: return

    data?.textExpression?.applyTextStyle(style)
    // Item style alpha is set whether or not the item had a style; a missing one is created
    // holding only this alpha.
    val itemStyle = this.style
    if (itemStyle != null) {
        itemStyle.alpha = style.alpha
    } else {
        this.style = DynamicViewItemStyleVO().apply { alpha = style.alpha }
    }

    data?.apply {
        borderColor = style.borderColor
        borderWidth = style.borderWidth
        cornerRadius = style.cornerRadius
        cornerRadii = style.cornerRadii
        backgroundColor = style.backgroundColor
        textAlignment = style.textAlignment
    }
}
