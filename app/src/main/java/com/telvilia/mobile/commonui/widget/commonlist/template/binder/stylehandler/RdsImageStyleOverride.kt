/*
 * applyRdsImageStyle copies border, corner, background, ratio, scale, tint and alpha settings from
 * params onto an image item's data; syncImageAlpha pushes the item's own style alpha onto a given
 * ImageVO.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO

fun RdsImageDynamicViewItemVO.syncImageAlpha(
    image: ImageVO?,
) {
    val style = this.style
    // Only proceeds when applyDataStyle is exactly true; null counts as false.
    if (style?.applyDataStyle != true) return

    // An alpha out of range, such as 1.5, is dropped and the image keeps its value; 0.5 is copied;
    // a null image gets nothing.
    style.alpha
        ?.takeIf { it in 0f..1f }
        ?.let { alpha -> image?.alpha = alpha }
}

fun RdsImageDynamicViewItemVO.applyRdsImageStyle(
    params: ImageInnerParamsVO?,
) {
    val style = params?.style ?: return

    data?.apply {
        borderColor = style.borderColor
        borderWidth = style.borderWidth
        cornerRadius = style.cornerRadius
        cornerRadii = style.cornerRadii
        backgroundColor = style.backgroundColor
        widthHeightRatio = style.widthHeightRatio
        scaleType = style.scaleType
        tintColor = style.tintColor
        disableTint = style.disableTint
        alpha = style.alpha
    }
}
