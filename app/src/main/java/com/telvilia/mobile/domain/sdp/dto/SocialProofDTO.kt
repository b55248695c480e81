/*
 * Bundles the optional parts of a social proof block as a DTO: a text view, two flexbox layouts
 * and a detail button, each null unless given.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.DTO

data class SocialProofDTO(
    val socialTextProof: RdsTextViewVO? = null,
    val flexboxContent: FlexBoxVO? = null,
    val flexboxContentOnTop: FlexBoxVO? = null,
    val detailButton: ButtonVO? = null
) : DTO
