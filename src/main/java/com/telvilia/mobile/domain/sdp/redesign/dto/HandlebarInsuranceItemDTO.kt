/*
 * Wraps one optional HandlebarInsuranceItemInfo, null by default, as a BaseItemDTO subtype.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

data class HandlebarInsuranceItemDTO(
        val itemInfo: HandlebarInsuranceItemInfo? = null
) : BaseItemDTO()
