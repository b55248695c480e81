/*
 * A single recommended option with an optional header, style string and StyleVO space, each null
 * by default, typed as a BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class RecommendOptionDTO(
        val header: HeaderVO? = null,
        val option: OptionItemInfo? = null,
        val style: String? = null,
        val space: StyleVO? = null
) : BaseItemDTO()
