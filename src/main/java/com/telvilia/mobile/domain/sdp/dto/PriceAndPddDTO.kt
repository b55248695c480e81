/*
 * Groups optional price and Pdd entries with a style and two flex-box layouts, all defaulting to
 * null, as a BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class PriceAndPddDTO(
        val priceAndPddInfoList: List<PriceAndPddInfoDTO>? = null,
        val style: StyleVO? = null,
        val priceFlexBoxInfo: FlexBoxVO? = null,
        val priceAndPddInfoFlexBox: FlexBoxVO? = null
) : BaseItemDTO()
