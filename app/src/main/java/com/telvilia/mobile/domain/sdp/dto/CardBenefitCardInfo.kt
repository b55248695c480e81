/*
 * Holds one optional flexbox as contents, null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.DTO

data class CardBenefitCardInfo(
        val contents: FlexBoxVO? = null) : DTO
