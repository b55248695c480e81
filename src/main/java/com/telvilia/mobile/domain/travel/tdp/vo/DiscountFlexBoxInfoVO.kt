/*
 * Serializable value wrapping one optional FlexBoxVO, which stays null unless given at
 * construction.
 */
package com.telvilia.mobile.domain.travel.tdp.vo

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class DiscountFlexBoxInfoVO(
        val discountFlexBoxData: FlexBoxVO? = null
) : VO, Serializable
