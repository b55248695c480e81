/*
 * A list form of the recommend option that holds several OptionItemInfo entries instead of one;
 * every field except preMeasuredHeight defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class RecommendOptionHorizontalListDTO(
        val header: HeaderVO? = null,
        val optionList: List<OptionItemInfo>? = null,
        val style: String? = null,
        val space: StyleVO? = null,
        var preMeasuredHeight: Int = 0
) : BaseItemDTO()
