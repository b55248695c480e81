/*
 * Wraps a single optional info object, null by default, as an item.
 */
package com.telvilia.mobile.domain.sdp.dto

data class HandlebarInsuranceItemDTO(
        val itemInfo: HandlebarInsuranceItemInfo? = null
) : BaseItemDTO()
