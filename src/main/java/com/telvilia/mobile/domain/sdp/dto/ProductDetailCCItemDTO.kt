/*
 * Groups a header layout, a list of CCI options and padding; each field is optional.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.MarginVO

/**
 * options may be null as well as empty, so readers should handle both cases.
 */
data class ProductDetailCCItemDTO(
    val headerFlexBox: FlexBoxVO? = null,
    val options: List<ProductDetailCCIOptionItemDTO>? = null,
    val padding: MarginVO? = null
) : BaseItemDTO()
