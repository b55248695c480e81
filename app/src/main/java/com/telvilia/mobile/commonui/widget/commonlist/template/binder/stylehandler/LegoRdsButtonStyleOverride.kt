/*
 * Applies button lego style params: alpha goes through applyStyleAlpha first, then component,
 * theme, appearance and colors go onto the button data. A null data skips only that second part.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.ButtonInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ButtonDynamicViewItemVO

internal fun ButtonDynamicViewItemVO.applyButtonStyle(paramsVO: ButtonInnerParamsVO?) {
    paramsVO?.style?.let { params ->
        applyStyleAlpha(params)
        data?.apply {
            component = params.component
            theme = params.theme
            appearance = params.appearance
            borderColor = params.borderColor
            backgroundColor = params.backgroundColor
        }
    }
}
