/*
 * Copies the message box style from params onto the item's data: component, start image type and
 * border, end button type, max content lines and theme.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.MessageBoxInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MessageBoxDynamicViewItemVO

fun MessageBoxDynamicViewItemVO.applyMessageBoxStyle(
    params: MessageBoxInnerParamsVO?,
) {
    val style = params?.style ?: return

    data?.apply {
        component = style.component
        startImageType = style.startImageType
        startImageBorderColor = style.startImageBorderColor
        startImageBorderWidth = style.startImageBorderWidth
        endButtonType = style.endButtonType
        contentMaxLines = style.contentMaxLines
        theme = style.theme
        // Sits inside the data block, so applyStyleAlpha runs only when data is non-null; the
        // label makes it act on the item itself, not its data.
        this@applyMessageBoxStyle.applyStyleAlpha(style)
    }
}
