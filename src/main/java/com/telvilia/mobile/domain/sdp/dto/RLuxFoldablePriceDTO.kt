/*
 * Holds original, folded and expanded price layouts with their style and fold logging, as a
 * BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class RLuxFoldablePriceDTO(
    val originalPrice: FlexBoxVO? = null,
    val foldedPrice: FlexBoxVO? = null,
    val expandedPrice: FlexBoxVO? = null,
    val style: StyleVO? = null,
    val foldLogging: LoggingVO? = null,
    var isExpanded: Boolean? = null
) : BaseItemDTO()
