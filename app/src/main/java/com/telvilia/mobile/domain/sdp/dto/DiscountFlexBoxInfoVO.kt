/*
 * Wraps one optional FlexBoxVO as a DTO; it is null unless one is passed in.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.DTO

data class DiscountFlexBoxInfoVO(
        val discountFlexBoxData: FlexBoxVO? = null
) : DTO
