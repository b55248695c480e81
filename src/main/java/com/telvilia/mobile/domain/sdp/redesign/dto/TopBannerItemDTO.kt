/*
 * Carries only a requestUrl, which is null when none is given.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

data class TopBannerItemDTO(
        val requestUrl: String? = null
) : BaseItemDTO()
