/*
 * Item pairing an optional header with a highlights body, both null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO

data class AiHighlightsItemDTO(
    val header: HeaderVO? = null,
    val body: HighlightsBodyVO? = null
) : BaseItemDTO()
