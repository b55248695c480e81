/*
 * Groups option items with an optional header into one BaseItemDTO; both default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO

data class AppleCareOptionCarouselDTO(
    val options: List<AppleCareOptionItemVO>? = null,
    val header: HeaderVO? = null
) : BaseItemDTO()
