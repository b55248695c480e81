/*
 * Holds a placement, two layout payloads (a FlexBoxVO and a UDynamicLayoutVO) and logging data,
 * and all of them are optional.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class PriceDropFlexboxInfoVO(
    val position: Position? = null,
    val content: FlexBoxVO? = null,
    val sduiContent: UDynamicLayoutVO? = null,
    val logging: LoggingVO? = null
) : VO {
    /**
     * The placement is limited to TOP or BOTTOM; a null position means none was set.
     */
    enum class Position {
        TOP,
        BOTTOM
    }
}
