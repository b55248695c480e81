/*
 * Overrides a discount rate item's component and theme with the style carried in its params, and
 * hands the same style to applyStyleAlpha.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.DiscountRateInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DiscountRateDynamicViewItemVO

fun DiscountRateDynamicViewItemVO.applyDiscountRateStyle(
    params: DiscountRateInnerParamsVO?,
) {
    // Null params or a null style leave the item untouched.
    val style = params?.style ?: return

    applyStyleAlpha(style)
    data?.apply {
        component = style.component
        theme = style.theme
    }
}
