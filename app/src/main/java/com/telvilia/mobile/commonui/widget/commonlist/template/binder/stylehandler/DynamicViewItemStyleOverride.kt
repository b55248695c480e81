/*
 * Extension helpers that copy style values from lego params onto a dynamic view item's own style
 * object, and create that style object when the item has none. The other handlers in this package
 * call applyStyleAlpha, so every item type they cover uses the same alpha rule.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.ImageInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.LegoStyleParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO

internal fun DynamicViewItemVO<*>.applyStyleAlpha(paramsVO: LegoStyleParamsVO?) {
    paramsVO?.let { params ->
        style?.let { it.alpha = params.alpha } ?: run {
            style = DynamicViewItemStyleVO().apply {
                alpha = params.alpha
            }
        }
    }
}

internal fun DynamicViewItemVO<*>.applyImageStyle(paramsVO: ImageInnerParamsVO?) {
    paramsVO?.style?.let { params ->
        style?.apply {
            background = params.background
            alpha = params.alpha
        } ?: kotlin.run {
            style = DynamicViewItemStyleVO().apply {
                background = params.background
                alpha = params.alpha
            }
        }
    }
}
