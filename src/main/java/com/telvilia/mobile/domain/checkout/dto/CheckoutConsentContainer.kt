/*
 * Describes the consent radio-button area: a border color string, its radio-button options, and an
 * error view held in two forms, FlexBoxVO and UDynamicLayoutVO.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutConsentContainer(
        val borderColor: String? = null,
        val errorInfo: FlexBoxVO? = null,
        val sduiErrorInfo: UDynamicLayoutVO? = null,
        val radioButtonList: List<RadioButtonInfo>? = null
) : VO
