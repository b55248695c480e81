/*
 * Applies header lego style params: alpha goes through the shared applyStyleAlpha, and the theme
 * goes onto the header data when data exists.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.HeaderInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.HeaderDynamicViewItemVO

internal fun HeaderDynamicViewItemVO.applyHeaderStyle(paramsVO: HeaderInnerParamsVO?) {
    paramsVO?.style?.let { params ->
        applyStyleAlpha(params)
        data?.theme = params.theme
    }
}
