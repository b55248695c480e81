package com.telvilia.mobile.domain.sdp.dto

/**
 * 상단 배너
 */

internal data class TopBannerItemDTO(
    val requestUrl: String? = null
) :
    BaseItemDTO()
