/*
 * Carries a single optional request URL for the multi nudge bar.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

data class MultiNudgeBarItemDTO(
        val requestUrl: String? = null
) : BaseItemDTO()
