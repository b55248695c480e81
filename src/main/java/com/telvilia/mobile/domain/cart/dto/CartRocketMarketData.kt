/*
 * A sealed VO for rocket market data whose subtypes all share the fixed template
 * ROCKET_MARKET_NUDGE. Its one subtype, Nudge, holds optional FlexBoxVO content, UDynamicLayoutVO
 * content and a margin.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

sealed class CartRocketMarketData(val template: String = "ROCKET_MARKET_NUDGE") : VO {
    data class Nudge(
            val content: FlexBoxVO? = null,
            val sduiContent: UDynamicLayoutVO? = null,
            val margin: MarginVO? = null
    ) : CartRocketMarketData()
}
