/*
 * Wraps a nullable list of CEBenefitItemInfo entries as a BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

data class CEBenefitItemDTO(
    val benefits: List<CEBenefitItemInfo>? = null
) : BaseItemDTO()
