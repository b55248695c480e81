/*
 * Holds the optional parts of a floating nudge at the top of the cart: header, divider, flex-box
 * content, style and exposure strategy. Every field defaults to null, so any subset can be
 * supplied.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

data class CartTopFloatingNudgeVO(
        val header: HeaderVO? = null,
        val divider: Divider? = null,
        val content: FlexBoxVO? = null,
        val style: StyleVO? = null,
        val exposureStrategy: ExposureStrategyVO? = null
) : VO {
    /**
     * Wraps the divider so that only its bottom edge is described.
     */
    data class Divider(
            val bottom: DividerVO? = null
    ) : VO
}
