/*
 * Copies container button style params onto the container button nested inside an add-to-cart
 * item's data. Unlike the container button handler, it never touches the item's style alpha, and
 * nothing happens if data or its container button is null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.ContainerButtonInnerParamsVO
import com.telvilia.front.datamodel.common.definition.lego.ContainerButtonStyleParamsVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.dynamicview.DynamicAddToCartButtonItemVO

internal fun DynamicAddToCartButtonItemVO.applyAddToCartButtonStyle(paramsVO: ContainerButtonInnerParamsVO?) {
    paramsVO?.style?.let { params ->
        data?.containerButton?.applyCartContainerButtonStyle(params)
    }
}

private fun ContainerButtonVO.applyCartContainerButtonStyle(params: ContainerButtonStyleParamsVO){
    component = params.component
    backgroundColor = params.backgroundColor
    borderColor = params.borderColor
    theme = params.theme
}
