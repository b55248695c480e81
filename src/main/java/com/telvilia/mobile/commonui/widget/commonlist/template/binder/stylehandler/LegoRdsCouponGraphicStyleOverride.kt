/*
 * Overrides a coupon graphic item's component and colors from its params' style, restyles its text
 * expression with the style's text style, then passes the style to applyStyleAlpha.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.CouponGraphicInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.util.applyTextStyle

fun RdsCouponGraphicDynamicViewItemVO.applyCouponGraphicStyle(
    params: CouponGraphicInnerParamsVO?,
) {
    val style = params?.style ?: return

    data?.apply {
        component = style.component
        backgroundColor = style.backgroundColor
        borderColor = style.borderColor
        endShapeColor = style.endShapeColor
        // A null text style leaves the text expression as is.
        style.textStyle?.let { textStyle ->
            textExpression?.applyTextStyle(textStyle)
        }
    }
    applyStyleAlpha(style)
}
