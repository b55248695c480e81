/*
 * Applies container button lego style params: component, colors and theme go onto the button data,
 * then alpha goes onto the item style through applyStyleAlpha. Alpha is applied even when data is
 * null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.ContainerButtonInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.ContainerButtonStyleParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO

internal fun ContainerButtonDynamicViewItemVO.applyContainerButtonDynamicStyle(paramsVO: ContainerButtonInnerParamsVO?){
    paramsVO?.style?.let { params ->
        data?.applyContainerButtonStyle(params)
        applyStyleAlpha(params)
    }
}

/**
 * The add-to-cart style file holds a private helper with the same four-field copy. Because both
 * are private, a change made here does not reach that one.
 */
private fun ContainerButtonVO.applyContainerButtonStyle(params: ContainerButtonStyleParamsVO){
    component = params.component
    backgroundColor = params.backgroundColor
    borderColor = params.borderColor
    theme = params.theme
}
