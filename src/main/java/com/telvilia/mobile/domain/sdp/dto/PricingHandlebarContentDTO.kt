/*
 * Wraps a nullable list of flex boxes as a BaseItemDTO subtype.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

data class PricingHandlebarContentDTO(
        val content: List<FlexBoxVO>? = null
) : BaseItemDTO()
