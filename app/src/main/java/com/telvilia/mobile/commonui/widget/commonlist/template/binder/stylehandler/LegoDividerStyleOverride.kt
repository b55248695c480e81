/*
 * Applies divider lego style params: alpha goes through applyStyleAlpha, then color level, style
 * and theme go onto the divider data. A null data skips only the data part, so alpha still
 * applies.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.DividerInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DividerDynamicViewItemVO

internal fun DividerDynamicViewItemVO.applyDividerStyle(paramsVO: DividerInnerParamsVO?) {
    paramsVO?.style?.let { params ->
        applyStyleAlpha(params)
        data?.let {
            it.colorLevel = params.colorLevel
            it.style = params.style
            it.theme = params.theme
        }
    }
}
