/*
 * Overrides a star rating item's component and theme from its params' style, then passes that
 * style to applyStyleAlpha.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.StarRatingInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO

fun StarRatingDynamicViewItemVO.applyStarRatingStyle(
    params: StarRatingInnerParamsVO?,
) {
    // Returns early when params or style is null.
    val style = params?.style ?: return

    data?.apply {
        component = style.component
        theme = style.theme
    }
    applyStyleAlpha(style)
}
