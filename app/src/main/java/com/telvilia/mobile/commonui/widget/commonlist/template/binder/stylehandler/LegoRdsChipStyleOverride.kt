/*
 * Applies chip lego style params in two steps: it copies visual fields onto the chip data, then
 * applies alpha to the item style through applyStyleAlpha. A private ChipVO extension, used only
 * in this file, does the data copy.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.ChipInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.ChipStyleParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ChipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO

internal fun ChipDynamicViewItemVO.applyChipDynamicStyle(paramsVO: ChipInnerParamsVO?) {
    paramsVO?.style?.let { params ->
        data?.applyChipStyle(params)
        applyStyleAlpha(params)
    }
}

private fun ChipVO.applyChipStyle(params: ChipStyleParamsVO) {
    component = params.component
    backgroundColor = params.backgroundColor
    borderColor = params.borderColor
    borderWidth = params.borderWidth
    // This is a safe cast, so any startImageType that is not a String becomes null on the chip.
    startImageType = params.startImageType as? String
    theme = params.theme
}
