/*
 * Wraps one optional flexbox value object, which defaults to null when none is given.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class CardBenefitBottomFlexboxVO (
        val flexBox: FlexBoxVO? = null) : VO
