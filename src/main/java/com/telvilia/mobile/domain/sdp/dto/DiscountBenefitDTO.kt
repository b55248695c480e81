/*
 * Holds the rich-text description and arrow image lists and popup details for a discount benefit,
 * as a BaseItemDTO subtype.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

data class DiscountBenefitDTO(
        val description: List<RichTextItemVO<*>>? = null,
        val arrowImage: List<RichTextItemVO<*>>? = null,
        val popupInfo: DiscountPopupInfoDTO? = null
) : BaseItemDTO()
