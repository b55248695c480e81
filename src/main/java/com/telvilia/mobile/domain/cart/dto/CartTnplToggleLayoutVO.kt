/*
 * Holds two nullable dynamic layouts, one for the enabled Tnpl toggle state and one for the
 * disabled state.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.foundation.dto.VO

data class CartTnplToggleLayoutVO(
    val tnplEnableLayout: UDynamicLayoutVO?,
    val tnplDisableLayout: UDynamicLayoutVO?,
) : VO
