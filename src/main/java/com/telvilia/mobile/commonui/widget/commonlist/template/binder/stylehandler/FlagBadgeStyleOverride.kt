/*
 * Applies flag badge lego style params: alpha goes onto the item style, which is created if
 * absent, then text style and background color go onto the badge data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.FlagBadgeInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlagBadgeDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.util.applyTextStyle

internal fun FlagBadgeDynamicViewItemVO.applyFlagBadgeStyle(paramsVO: FlagBadgeInnerParamsVO?) {
    paramsVO?.style?.let { params ->
        style?.apply {
            alpha = params.alpha
        } ?: run {
            style = DynamicViewItemStyleVO().apply {
                alpha = params.alpha
            }
        }

        // Unlike the unconditional copies in the other handlers, text style and background color
        // are applied only when present, so a missing value keeps the badge's current one.
        params.textStyle?.let { data?.textExpression?.applyTextStyle(it) }
        params.backgroundColor?.let { data?.backgroundColor = it }
    }
}
