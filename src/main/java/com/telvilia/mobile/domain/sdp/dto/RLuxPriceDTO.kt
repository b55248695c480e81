/*
 * Holds a price layout with an optional action button and its tooltip, plus style, as a
 * BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class RLuxPriceDTO(
    val price: FlexBoxVO? = null,
    val actionButton: ButtonVO? = null,
    val actionButtonTooltip: TooltipVO? = null,
    val showBorder: Boolean? = true,
    val style: StyleVO? = null
) : BaseItemDTO()
