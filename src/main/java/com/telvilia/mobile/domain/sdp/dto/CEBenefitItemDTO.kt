/*
 * An item that carries an optional list of benefit entries, null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

data class CEBenefitItemDTO(
    val benefits: List<CEBenefitItemInfo>? = null
) : BaseItemDTO()
