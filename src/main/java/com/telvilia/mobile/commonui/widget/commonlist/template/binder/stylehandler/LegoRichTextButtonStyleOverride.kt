/*
 * Overrides a text button item's component and theme from its params' style, then hands that style
 * to applyStyleAlpha; null params or style do nothing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.TextButtonInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO

fun TextButtonDynamicViewItemVO.applyTextButtonStyle(
    params: TextButtonInnerParamsVO?,
) {
    val style = params?.style ?: return

    data?.apply {
        component = style.component
        theme = style.theme
    }
    applyStyleAlpha(style)
}
