/*
 * Holds an item's header and benefit list in two forms each, FlexBoxVO and UDynamicLayoutVO, all
 * nullable and defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

data class RocketInstallItemDTO(
        @Deprecated("Use sduiHeader")
        val header: FlexBoxVO? = null,
        val sduiHeader: UDynamicLayoutVO? = null,
        val benefitList: List<FlexBoxVO>? = null,
        val sduiBenefitList: List<UDynamicLayoutVO>? = null
) : BaseItemDTO()
