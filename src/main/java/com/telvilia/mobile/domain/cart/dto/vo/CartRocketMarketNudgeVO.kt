/*
 * Holds the data for one cart nudge: a flex-box content and a separate dynamic-layout content, a
 * refresh URL, a group id and margins. Most fields are nullable and default to null, while refresh
 * defaults to true and noLastDividerTopPadding to false.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

data class CartRocketMarketNudgeVO(
    val type: String? = null,
    val viewType: RocketMarketViewType? = null,
    val groupId: String? = null,
    val content: FlexBoxVO? = null,
    val sduiContent: UDynamicLayoutVO? = null,
    val refreshNudgeUrl: String? = null,
    val refresh: Boolean = true,
    val margin: MarginVO? = null,
    val noLastDividerTopPadding: Boolean = false,
) : VO {

    /**
     * Only one constant is defined, so a non-null viewType can only be ROCKET_MARKET_NUDGE.
     */
    enum class RocketMarketViewType {
        ROCKET_MARKET_NUDGE
    }
}
